/*
 * Adapts a list of string maps to row_reseller list rows, copying each map's fields into the row's
 * text views and colouring the remark red when status is "1" and green otherwise. An entry whose
 * "iddata" is "showmore" becomes a centred show-more row with its three detail sections hidden;
 * other rows show those sections and alternate their background by position parity. Rows are
 * recycled across both branches, and each branch sets the visibility of the three sections and of
 * the showmore text, so that state never carries over from one branch to the other.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quasarix.otoreport.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ResellerListAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList items;
	/**
	 * Static, so one inflater is shared by all instances and reassigned by each constructor.
	 */
	private static LayoutInflater inflater = null;

	public ResellerListAdapter(Activity a, ArrayList d) {
		activity = a;
		items = d;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Odd positions are alternate rows: 3 & 1 is 1, so true; 4 & 1 is 0, so false.
	 */
	boolean isAlternateRow(int position) {

		return ((position & 1) != 0);
	}

	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the position index itself rather than the row map.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Reuses convertView when the list supplies one and inflates only for new rows.
		if (convertView == null)
			vi = inflater.inflate(R.layout.row_reseller, null);

		View bg = (View) vi.findViewById(R.id.background);
		bg.setPadding(bg.getPaddingLeft(), bg.getPaddingTop(),
				bg.getPaddingRight(), bg.getPaddingBottom());

		TextView kodereseller = (TextView) vi.findViewById(R.id.kodereseller);
		TextView showmore = (TextView) vi.findViewById(R.id.showmore);
		TextView nama = (TextView) vi.findViewById(R.id.nama);
		TextView saldo = (TextView) vi.findViewById(R.id.saldo);
		TextView keterangan = (TextView) vi.findViewById(R.id.keterangan);
		TextView upline = (TextView) vi.findViewById(R.id.upline);
		TextView trxtoday = (TextView) vi.findViewById(R.id.trxtoday);
		TextView trxgagaltoday = (TextView) vi.findViewById(R.id.trxgagaltoday);
		TextView downline = (TextView) vi.findViewById(R.id.downline);
		TextView iddata = (TextView) vi.findViewById(R.id.iddata);

		// Entries must be HashMaps whose values are Strings for the keys read below; a missing
		// text key yields null, which a TextView shows as empty text.
		HashMap resultp = (HashMap) items.get(position);


        kodereseller.setText((CharSequence) resultp.get("kodereseller"));
        kodereseller.setText((CharSequence) resultp.get("kodereseller"));
		// The showmore view also takes the reseller code as its text, but it is visible only on
		// show-more rows.
		showmore.setText((CharSequence) resultp.get("kodereseller"));
		iddata.setText((CharSequence) resultp.get("iddata"));
		nama.setText((CharSequence) resultp.get("nama"));
		saldo.setText((CharSequence) resultp.get("saldo"));
		upline.setText((CharSequence) resultp.get("upline"));
		trxtoday.setText((CharSequence) resultp.get("trxtoday"));
		trxgagaltoday.setText((CharSequence) resultp.get("trxgagaltoday"));
		downline.setText((CharSequence) resultp.get("downline"));
		keterangan.setText((CharSequence) resultp.get("keterangan"));
		String status = (String) resultp.get("status");
		if (status.equals("1"))
			keterangan.setTextColor(ContextCompat.getColor(activity, R.color.red));
		else
			keterangan.setTextColor(ContextCompat.getColor(activity, R.color.green));

		// The marker row is recognised by its iddata value alone; its other fields have already
		// been bound above like any row.
		if (((String) resultp.get("iddata")).equals("showmore")) {
			RelativeLayout rel_processby = (RelativeLayout) vi.findViewById(R.id.rel_processby);
			rel_processby.setVisibility(View.GONE);
			RelativeLayout rel_balance = (RelativeLayout) vi.findViewById(R.id.rel_balance);
			rel_balance.setVisibility(View.GONE);
			RelativeLayout rel_point = (RelativeLayout) vi.findViewById(R.id.rel_point);
			rel_point.setVisibility(View.GONE);

			showmore.setVisibility(View.VISIBLE);
			showmore.setGravity(Gravity.CENTER);
			showmore.setGravity(Gravity.CENTER);
			showmore.setTextColor(ContextCompat.getColor(activity, R.color.black));
			showmore.setTypeface(null, Typeface.NORMAL);
		} else {
			int colorResource;
			// Even positions use R.drawable.odd_1 and odd positions use the numeric resource id,
			// so position 3 takes the numeric one.
			if (isAlternateRow(position))
				colorResource = 2131230855;
			else
				colorResource = R.drawable.odd_1;
			bg.setBackgroundResource(colorResource);

			RelativeLayout rel_processby = (RelativeLayout) vi.findViewById(R.id.rel_processby);
			rel_processby.setVisibility(View.VISIBLE);
			RelativeLayout rel_balance = (RelativeLayout) vi.findViewById(R.id.rel_balance);
			rel_balance.setVisibility(View.VISIBLE);
			RelativeLayout rel_point = (RelativeLayout) vi.findViewById(R.id.rel_point);
			rel_point.setVisibility(View.VISIBLE);

			showmore.setVisibility(View.GONE);
			kodereseller.setTextColor(ContextCompat.getColor(activity, R.color.kodereseller));
			kodereseller.setTypeface(null, Typeface.BOLD);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
					kodereseller.getLayoutParams();
			// Passing 0 as the subject removes a RelativeLayout rule, so the code is no longer
			// centred horizontally or vertically.
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
			kodereseller.setLayoutParams(layoutParams);
		}

		return vi;
	}
}
