/*
 * Checks that MenuAdapter binds rows from their "setkiri" label and "setkanan" value, that a row
 * labelled "--" hides its label and badge and centres its value, and that a recycled holder gets
 * all of these back for a normal row.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quasarix.otoreport.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MenuAdapterTest {

    /**
     * Builds one row map with the two keys the adapter reads.
     */
    private static HashMap<String, String> row(String left, String right) {
        HashMap<String, String> map = new HashMap<>();
        map.put("setkiri", left);
        map.put("setkanan", right);
        return map;
    }

    @Test
    public void rowsShowLabelAndValueAndDashesCentreTheValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(row("Saldo", "10.000"));
        rows.add(row("--", "Terima kasih"));
        MenuAdapter adapter = new MenuAdapter(rows);
        FrameLayout parent = new FrameLayout(activity);
        // One holder created under a plain FrameLayout is reused for both binds, so the test sees
        // how a recycled view is handled.
        MenuAdapter.MenuViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        TextView label = holder.itemView.findViewById(R.id.menu_label);
        TextView value = holder.itemView.findViewById(R.id.menu_content);
        TextView badge = holder.itemView.findViewById(R.id.menu_badge);

        // The dash row is bound first, so the bind that follows must reset every visibility and
        // alignment it changed.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.TEXT_ALIGNMENT_CENTER, value.getTextAlignment());
        assertEquals("Terima kasih", value.getText().toString());

        // The same holder recycled for a key/value row gets its label back.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.TEXT_ALIGNMENT_TEXT_START, value.getTextAlignment());
        assertEquals("Saldo", label.getText().toString());
        assertEquals("10.000", value.getText().toString());
        // The count follows the list size, dash rows included.
        assertEquals(2, adapter.getItemCount());
    }
}
