/*
 * Drives the schedule activity under Robolectric against the BackendServer. The constructor seeds
 * one product and member M001, and open signs that member in and builds the activity. The other
 * methods read rows, dialogs and the form, or tap them, through the live views and Robolectric's
 * records of shown dialogs and popups, so they see the latest of each. Waits poll a condition
 * through HomeCase.until, and taps idle the main looper so the screen's reaction has run before
 * the next check.
 */
package com.quasarix.otoreport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;


import app.home.HomeCase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.BackendServer;
import stub.SignIn;

/**
 * The schedule screen running against the stub server with a signed-in member, and the waits and
 * taps its tests share.
 */
class JadwalRig {
    final BackendServer server;
    final BackendServer.Member member;
    JadwalTrxActivity activity;

    JadwalRig() throws Exception {
        // XL10 is seeded because saveSchedule rejects any product code the server was not given.
        server = HomeCase.serverForThisTest();
        server.addProduct("XL10", "XL 10.000", "XL");
        // Tests change this member's public fields later, and withMember copies them into every
        // reply that carries member data.
        member = server.addMember("M001", "Budi", "150000", "2500", "40");
    }

    /** Extras as name, value pairs. */
    static Intent intent(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JadwalTrxActivity.class);
        // Reads the arguments as name then value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    JadwalTrxActivity open(Intent intent) {
        // Signing in comes first because setup() runs creation through resume at once. Each call
        // replaces the activity field, so later reads follow the newest screen.
        SignIn.signIn(RuntimeEnvironment.getApplication(), member);
        activity = Robolectric.buildActivity(JadwalTrxActivity.class, intent).setup().get();
        return activity;
    }

    ListView list() {
        return activity.findViewById(R.id.list_jadwal);
    }

    /** Each row as it is drawn: "destination kind status", or the show-more label. */
    List<String> rows() {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list().getAdapter();
        // Rows are inflated fresh from the adapter rather than read from the ListView's children,
        // so rows scrolled out of view count too; with no adapter the list is empty.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list());
            TextView more = row.findViewById(R.id.showmore);
            // A row with a visible showmore view yields only its label; any other row joins three
            // texts with spaces, as in XL10.08123 Sekali Aktif.
            rows.add(more.getVisibility() == View.VISIBLE ? more.getText().toString() : text(row, R.id.pesancp)
                    + " " + text(row, R.id.jenisjadwal) + " " + text(row, R.id.status_jadwal));
        }
        return rows;
    }

    void listShows(String... rows) {
        // Compares the whole list in order, so calling it with no arguments waits for an empty
        // list.
        HomeCase.until(() -> rows().equals(Arrays.asList(rows)));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** The status or no-data text above the list. */
    String status() {
        return text(activity.getWindow().getDecorView(), R.id.txt_status);
    }

    View row(int position) {
        // Idling after the scroll lets the row be laid out. The child index is relative to the
        // first visible row, so position 20 with row 15 first visible takes child 5.
        list().setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list().getChildAt(position - list().getFirstVisiblePosition());
    }

    void tap(int position) {
        list().performItemClick(row(position), position, position);
    }

    /** Opens the row's popup menu and picks the item. */
    void popup(int position, int itemId) {
        tap(position);
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0);
    }

    void toolbar(int itemId) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
    }

    /** Waits for a dialog with this title and presses one of its buttons. */
    AlertDialog press(String title, int button) {
        // Requires the latest alert dialog to be showing with exactly this title, so a closed
        // dialog with the same title does not match.
        HomeCase.until(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()));
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Idling runs what the click posts before the caller checks; the dialog is returned so its
        // message can be read.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The schedule form shown last, while it shows. */
    Dialog form() {
        Dialog form = null;
        // Keeps the last showing dialog that has a save button; null means no form is open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.tombol_simpan) != null) {
                form = dialog;
            }
        }
        return form;
    }

    void click(int id) {
        form().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    void tab(int position) {
        RecyclerView tabs = form().findViewById(R.id.tab_periode);
        // The view holder exists only once the tab list is laid out; otherwise this throws
        // NullPointerException.
        tabs.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Waits for the progress dialog shown last to close. */
    void progressCloses() {
        // The dialog is captured at call time, so this must directly follow the request that
        // showed its progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        HomeCase.until(() -> !progress.isShowing());
    }

    void submit() {
        click(R.id.tombol_simpan);
        press("Konfirmasi", DialogInterface.BUTTON_POSITIVE);
    }

}
