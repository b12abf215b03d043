/*
 * Feeds a RecyclerView from a list of HashMaps, one item_menu row each. onCreateViewHolder
 * inflates the row into a MenuViewHolder, and onBindViewHolder casts the holder back and gives the
 * map at that position to bindItem, which fills a label from "setkiri" and a value from
 * "setkanan".
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quasarix.otoreport.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, not a copy; getItemCount reads its size on every call.
     */
    private ArrayList items;

    public MenuAdapter(ArrayList items) {
        this.items = items;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        private final TextView leftLabel;
        private final TextView rightValue;
        private final TextView leftBadge;

        public MenuViewHolder(View itemView) {
            super(itemView);
            leftLabel = itemView.findViewById(R.id.menu_label);
            rightValue = itemView.findViewById(R.id.menu_content);
            leftBadge = itemView.findViewById(R.id.menu_badge);
        }

        public void bindItem(HashMap item) {
            // A "setkiri" value of "--" hides the label and badge and centers the value. Any other
            // value shows both again and aligns the value to text start, which a recycled holder
            // needs after showing a "--" row. Every map must hold "setkiri", since equals is
            // called on it.
            if (item.get("setkiri").equals("--")) {
                leftLabel.setVisibility(View.GONE);
                leftBadge.setVisibility(View.GONE);
                rightValue.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            } else {
                leftBadge.setVisibility(View.VISIBLE);
                leftLabel.setVisibility(View.VISIBLE);
                rightValue.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            }
            leftLabel.setText((CharSequence) item.get("setkiri"));
            rightValue.setText((CharSequence) item.get("setkanan"));

        }
    }


    @Override
    public int getItemCount(){return items.size();}

    public void bindViewHolder(MenuAdapter.MenuViewHolder holder, int position) {
        holder.bindItem((HashMap) items.get(position));
    }

    @Override
    public MenuAdapter.MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MenuViewHolder instances.
        bindViewHolder((MenuViewHolder) holder, position);
    }
}
