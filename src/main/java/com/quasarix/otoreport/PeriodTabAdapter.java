/*
 * Binds each label into an item_periode row and marks the row selected when its position equals
 * selectedPosition. A click hands the listener the row's current position, its label and its view.
 * setSelectedPosition only stores the index, so the caller must notify the adapter before rows
 * redraw.
 */
package com.quasarix.otoreport;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The period tabs of the schedule form, one label each. The tab at the selected position is
 * marked as selected; a position past the labels marks none.
 */
public class PeriodTabAdapter extends RecyclerView.Adapter {
    private ArrayList labels;
    private Listener listener;
    /**
     * Starts at 0, so the first tab is selected until changed.
     */
    private int selectedPosition = 0;

    public interface Listener {
        void onItemClick(int position, String label, View itemView);
    }

    public PeriodTabAdapter(ArrayList labels, Listener listener) {
        this.labels = labels;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_periode, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String label = (String) labels.get(position);
        ((TextView) holder.itemView.findViewById(R.id.label_periode)).setText(label);
        holder.itemView.setSelected(position == selectedPosition);
        // The position is read at click time, so it follows moves since binding, and it can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed; the label is the one
        // bound.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getBindingAdapterPosition(), label, view));
    }
}
