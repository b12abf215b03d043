/*
 * Checks the row views of ResellerListAdapter. Data rows show their fields, colour the note by
 * status and alternate their backgrounds. The row with id "showmore" becomes a centred, opaque
 * footer over the row's fields. A recycled view switches cleanly in both directions between the
 * two kinds of row.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quasarix.otoreport.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ResellerListAdapterTest {
    /**
     * A real activity gives the adapter a themed context for inflating rows and resolving colours.
     */
    private Activity activity;
    private ListView parent;
    /**
     * Filled by add; JUnit makes a new instance for each test, so it starts empty every time.
     */
    private final ArrayList<HashMap<String, String>> rows = new ArrayList<>();

    /**
     * Sets six display fields to "key-id", so a text shows which row it came from: for id 7,
     * "nama" becomes "nama-7".
     */
    private void add(String id, String kode, String status) {
        HashMap<String, String> map = new HashMap<>();
        for (String key : new String[]{"nama", "saldo", "upline", "trxtoday", "trxgagaltoday", "downline"}) {
            map.put(key, key + "-" + id);
        }
        map.put("iddata", id);
        map.put("kodereseller", kode);
        map.put("keterangan", "ket " + id);
        map.put("status", status);
        rows.add(map);
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new ListView(activity);
    }

    private View bg(View row) {
        return row.findViewById(R.id.background);
    }

    @Test
    public void resellerRowsShowTheirDataWithStatusColourAndAlternatingBackgrounds() {
        add("7", "R007", "1");
        add("8", "R008", "0");
        ResellerListAdapter adapter = new ResellerListAdapter(activity, rows);
        // A null convertView makes the adapter inflate a new view for each row, so the two rows
        // share nothing.
        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);

        assertEquals(2, adapter.getCount());
        assertEquals("R007", ((TextView) first.findViewById(R.id.kodereseller)).getText().toString());
        assertEquals("nama-7", ((TextView) first.findViewById(R.id.nama)).getText().toString());
        assertEquals("saldo-8", ((TextView) second.findViewById(R.id.saldo)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.showmore).getVisibility());
        // Status "1" gives the note a red colour and status "0" a green one.
        assertEquals(ContextCompat.getColor(activity, R.color.red),
                ((TextView) first.findViewById(R.id.keterangan)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.green),
                ((TextView) second.findViewById(R.id.keterangan)).getCurrentTextColor());
        // Row 0 uses the odd_1 background and row 1 another drawable; constant states match only
        // when the same resource backs both.
        assertEquals(ContextCompat.getDrawable(activity, R.drawable.odd_1).getConstantState(),
                bg(first).getBackground().getConstantState());
        assertEquals(ContextCompat.getDrawable(activity, 2131230855).getConstantState(),
                bg(second).getBackground().getConstantState());
        assertNotEquals(bg(first).getBackground().getConstantState(), bg(second).getBackground().getConstantState());
    }

    @Test
    public void showMoreRowIsACentredFooterAndARecycledFooterBecomesADataRowAgain() {
        add("3", "R003", "0");
        add("showmore", "Tampilkan lagi", "");
        ResellerListAdapter adapter = new ResellerListAdapter(activity, rows);
        // The footer takes over a data row's view: its label shows once, over the code's.
        View footer = adapter.getView(1, adapter.getView(0, null, parent), parent);
        TextView showmore = footer.findViewById(R.id.showmore);
        // Measuring and laying out at a width of 480 px gives the views real bounds for the cover
        // check below.
        footer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        footer.layout(0, 0, 480, footer.getMeasuredHeight());
        View kode = footer.findViewById(R.id.kodereseller);
        // The footer's background must be opaque, so the code beneath it does not show through
        // where the bounds check requires full cover.
        assertEquals(PixelFormat.OPAQUE, showmore.getBackground().getOpacity());
        assertTrue(showmore.getTop() <= kode.getTop() && showmore.getBottom() >= kode.getBottom()
                && showmore.getLeft() <= kode.getLeft() && showmore.getRight() >= kode.getRight());

        assertEquals(View.VISIBLE, showmore.getVisibility());
        assertEquals("Tampilkan lagi", showmore.getText().toString());
        // Masking with CENTER passes only when the gravity has both horizontal and vertical
        // centring.
        assertEquals(Gravity.CENTER, showmore.getGravity() & Gravity.CENTER);
        // The footer hides the processed-by, balance and point groups.
        assertEquals(View.GONE, footer.findViewById(R.id.rel_processby).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.rel_balance).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.rel_point).getVisibility());

        // Rebinding row 0 into the footer's view must undo the footer: showmore hidden, and the
        // groups visible again.
        View row = adapter.getView(0, footer, parent);
        assertEquals(View.GONE, row.findViewById(R.id.showmore).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.rel_processby).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.rel_point).getVisibility());
    }
}
