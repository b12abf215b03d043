package app.home;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quasarix.otoreport.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List rows built from schedule maps: destination, kind, time and status. A row whose "iddata" is
 * "showmore" is drawn as a centred footer that shows only its "jenisjadwal" label. The list is
 * kept as passed, so changes to it need notifyDataSetChanged.
 */
public class ScheduleAdapter extends ArrayAdapter {

	public ScheduleAdapter(Activity a, ArrayList d) {
		super(a, R.layout.row_jadwal, d);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Rows are recycled, so both branches below set the visibility of every section.
		if (convertView == null)
			vi = View.inflate(getContext(), R.layout.row_jadwal, null);

		TextView iddata = (TextView) vi.findViewById(R.id.iddata);
		TextView showmore = (TextView) vi.findViewById(R.id.showmore);
		TextView pesancp = (TextView) vi.findViewById(R.id.pesancp);
		TextView jenisjadwal = (TextView) vi.findViewById(R.id.jenisjadwal);
		TextView waktujadwal = (TextView) vi.findViewById(R.id.waktujadwal);
		TextView status = (TextView) vi.findViewById(R.id.status_jadwal);
		View detail = vi.findViewById(R.id.detail_jadwal);

		HashMap resultp = (HashMap) getItem(position);
		iddata.setText((CharSequence) resultp.get("iddata"));

		if (((String) resultp.get("iddata")).equals("showmore")) {
			detail.setVisibility(View.GONE);
			showmore.setVisibility(View.VISIBLE);
			showmore.setGravity(Gravity.CENTER);
			showmore.setText((CharSequence) resultp.get("jenisjadwal"));
		} else {
			detail.setVisibility(View.VISIBLE);
			showmore.setVisibility(View.GONE);
			pesancp.setText((CharSequence) resultp.get("pesancp"));
			jenisjadwal.setText((CharSequence) resultp.get("jenisjadwal"));
			waktujadwal.setText((CharSequence) resultp.get("waktujadwal"));
			// "1" is an active schedule and "9" an inactive one.
			String code = (String) resultp.get("status");
			if (code.equals("1"))
				status.setText(R.string.status_aktif);
			else if (code.equals("9"))
				status.setText(R.string.status_nonaktif);
			else
				status.setText(code);
		}
		return vi;
	}
}
