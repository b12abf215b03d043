/*
 * Exercises the schedule screen end to end under Robolectric. Each test seeds the BackendServer
 * through a fresh JadwalRig, opens the activity with chosen extras, and checks rows, dialogs,
 * toasts and started intents against what the server stores and replies. The server is stopped
 * after each test, so no schedules carry over. Expected rows follow from the server: addSchedule
 * puts each new schedule first, and a list reply holds at most 20 rows with a count text built
 * from end and total.
 */
package com.quasarix.otoreport;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static app.home.HomeCase.replyWith;
import static app.home.HomeCase.started;
import static app.home.HomeCase.until;
import static com.quasarix.otoreport.JadwalRig.intent;
import static com.quasarix.otoreport.JadwalRig.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JadwalTrxActivityTest {
    private JadwalRig rig;

    @Before
    public void setUp() throws Exception {
        rig = new JadwalRig();
    }

    @After
    public void tearDown() {
        rig.server.stop();
    }

    @Test
    public void firstListLoadsWhenTheMemberArrivesAndShowMoreAppendsTheNextPage() {
        // Forty-five schedules fill three pages of 20. Each is inserted at the front, so 0812144
        // is row 0.
        for (int i = 0; i < 45; i++) {
            rig.server.addSchedule("M001", "XL10", "0812" + (100 + i));
        }
        rig.open(intent());
        // 21 rows are 20 schedules plus the show-more footer; the status is the count text for end
        // 20 and total 45.
        until(() -> rig.rows().size() == 21);
        assertEquals("XL10.0812144 Sekali Aktif", rig.rows().get(0));
        assertEquals("Tampilkan lebih banyak", rig.rows().get(20));
        assertEquals("Jadwal 1-20 dari 45", rig.status());

        // The balance changes before the tap, so the page-two reply carries 99000.
        rig.member.saldo = "99000";
        rig.tap(20);
        until(() -> rig.rows().size() == 41);
        // Server index 39 holds the schedule added at i = 5, so 0812105.
        assertEquals("XL10.0812105 Sekali Aktif", rig.rows().get(39));
        // The member row follows each reply.
        until(() -> rig.activity.session.getBalance().equals("99000"));

        // After a reload, "show more" pages on from the rebuilt list and leaves one footer row.
        rig.toolbar(R.id.action_muat_ulang);
        // Waiting on the status shows the reload's first page has replaced the two-page list
        // before the footer at 20 is tapped.
        until(() -> rig.status().equals("Jadwal 1-20 dari 45"));
        rig.tap(20);
        until(() -> rig.status().equals("Jadwal 1-40 dari 45"));
        // The second page starts at index 20, which is 0812124. 40 rows plus one footer make 41,
        // so no rows survive from before the reload.
        assertEquals("XL10.0812124 Sekali Aktif", rig.rows().get(20));
        assertEquals(41, rig.rows().size());
    }

    @Test
    public void searchListsOnlyMatchingDestinationsAndReloadListsAll() {
        // Only 0812777 and 08123 contain 0812, and the newest is listed first.
        rig.server.addSchedule("M001", "XL10", "08123");
        rig.server.addSchedule("M001", "XL10", "08999");
        rig.server.addSchedule("M001", "XL10", "0812777");
        rig.open(intent("query", "0812").setAction(Intent.ACTION_SEARCH));
        rig.listShows("XL10.0812777 Sekali Aktif", "XL10.08123 Sekali Aktif");
        SearchView search = (SearchView) ((Toolbar) rig.activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_cari).getActionView();
        assertEquals("Cari nomor tujuan", search.getQueryHint().toString());

        // The reload is expected to drop the search, bringing 08999 back in its place by age.
        rig.toolbar(R.id.action_muat_ulang);
        rig.listShows("XL10.0812777 Sekali Aktif", "XL10.08999 Sekali Aktif", "XL10.08123 Sekali Aktif");
    }

    @Test
    public void popupActionsChangeTheScheduleOnTheServerAndTheListShowsIt() {
        rig.server.addSchedule("M001", "XL10", "08123");
        rig.open(intent());
        rig.listShows("XL10.08123 Sekali Aktif");

        rig.popup(0, R.id.popup_nonaktifkan);
        rig.press("Jadwal Dinonaktifkan", BUTTON_POSITIVE);
        rig.listShows("XL10.08123 Sekali Nonaktif");
        // The server stores status 9 for a deactivated row and 1 for an active one.
        assertEquals("9", rig.server.schedules("M001").get(0).get("status"));

        rig.popup(0, R.id.popup_aktifkan);
        rig.press("Jadwal Diaktifkan", BUTTON_POSITIVE);
        rig.listShows("XL10.08123 Sekali Aktif");
        assertEquals("1", rig.server.schedules("M001").get(0).get("status"));

        ClipboardManager clipboard = (ClipboardManager) rig.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The listener is called directly with the laid-out row 0 and is expected to copy the
        // row's infotujuan text.
        rig.list().getOnItemLongClickListener().onItemLongClick(rig.list(), rig.row(0), 0, 0);
        assertEquals("XL10.08123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("XL10.08123 disalin", ShadowToast.getTextOfLatestToast());

        // Clearing the clipboard makes the next check prove that the popup copy wrote it anew.
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        rig.popup(0, R.id.popup_salin);
        assertEquals("XL10.08123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("XL10.08123 disalin ke clipboard", ShadowToast.getTextOfLatestToast());

        rig.popup(0, R.id.popup_hapus);
        rig.press("Konfirmasi", BUTTON_NEGATIVE);
        // Cancelling the confirmation must send no delete.
        assertEquals(1, rig.server.schedules("M001").size());
        rig.popup(0, R.id.popup_hapus);
        rig.press("Konfirmasi", BUTTON_POSITIVE);
        rig.press("Jadwal Dihapus", BUTTON_POSITIVE);
        rig.listShows();
        assertTrue(rig.server.schedules("M001").isEmpty());
        // For zero rows the server's count text is empty, and the screen is expected to show its
        // own no-data text.
        assertEquals("Belum ada jadwal transaksi", rig.status());
    }

    @Test
    public void formCreatesAScheduleInEachModeAndEditsOne() {
        // The id and tujuan extras are expected to open a new-schedule form at once.
        rig.open(intent("id", "XL10", "tujuan", "08123"));
        assertEquals("Jadwal Baru", text(rig.form(), R.id.judul_form));
        rig.submit();
        rig.press("Jadwal Tersimpan", BUTTON_POSITIVE);
        rig.listShows("XL10.08123 Sekali Aktif");
        assertNull(rig.form());

        rig.open(intent("id", "XL10", "tujuan", "08555"));
        // Periodic mode with its default tab is expected to save as Mingguan, which the server's
        // period order gives for period 2.
        rig.click(R.id.mode_berkala);
        rig.submit();
        rig.press("Jadwal Tersimpan", BUTTON_POSITIVE);
        rig.listShows("XL10.08555 Mingguan Aktif", "XL10.08123 Sekali Aktif");

        // The newer 08555 is row 0, so row 1 is 08123.
        rig.popup(1, R.id.popup_edit);
        assertEquals("Ubah Jadwal", text(rig.form(), R.id.judul_form));
        rig.click(R.id.mode_berkala);
        // Tab 0 is expected to send period 1, which the server stores as frekuensi 1 and shows as
        // Harian.
        rig.tab(0);
        rig.submit();
        rig.press("Jadwal Tersimpan", BUTTON_POSITIVE);
        rig.listShows("XL10.08555 Mingguan Aktif", "XL10.08123 Harian Aktif");
        assertEquals("1", rig.server.schedules("M001").get(1).get("frekuensi"));
    }

    @Test
    public void formOpensFromIntentExtrasAndAnIncompleteFormSendsNothing() {
        rig.open(intent("id", "XL10", "tujuan", "08123", "namaproduk", "XL 10.000", "namaprovider", "XL",
                "descnotujuan", "Nomor HP", "qty", "2", "titleqty", "Jumlah"));
        Dialog form = rig.form();
        assertEquals("XL 10.000", text(form, R.id.nama_produk));
        assertEquals("XL", text(form, R.id.nama_provider));
        assertEquals("Nomor HP", text(form, R.id.label_tujuan));
        assertEquals("08123", text(form, R.id.nomor_tujuan));
        assertEquals("2", text(form, R.id.jumlah_qty));
        assertEquals(View.GONE, form.findViewById(R.id.baris_enduser).getVisibility());

        // The form is expected to show the output entry whose kode matches the id extra, XL10
        // rather than the first entry, XL5.
        rig.open(intent("id", "XL10", "output", "{\"0101\":[{\"kode\":\"XL5\",\"bnama\":\"XL\",\"nama\":\"XL 5.000\"},"
                + "{\"kode\":\"XL10\",\"bnama\":\"XL\",\"nama\":\"XL 10.000\"}]}"));
        assertEquals("XL 10.000", text(rig.form(), R.id.nama_produk));

        // A product entry without a code opens a form that lacks it.
        rig.open(intent("id", "", "output", "{\"0101\":[{\"kode\":\"\",\"bnama\":\"\",\"nama\":\"\"}]}"));
        // Waiting for the list to load keeps that request out of the count taken next.
        until(() -> rig.status().equals("Belum ada jadwal transaksi"));
        int requests = rig.server.requestCount();
        rig.submit();
        assertEquals("Lengkapi data jadwal terlebih dahulu", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows the incomplete form was stopped before any request.
        assertEquals(requests, rig.server.requestCount());
        assertTrue(rig.form().isShowing());
    }

    @Test
    public void alertBroadcastsShowTheirDialogsAndTheReceiptButtonOpensStrukTransaksi() {
        rig.open(intent());
        rig.activity.sendBroadcast(alert("Info", "Saldo masuk"));
        rig.press("Info", BUTTON_POSITIVE);

        // With an idtrx extra, the negative button is expected to open the receipt for that id
        // under kodedata.
        rig.activity.sendBroadcast(alert("Transaksi", "Transaksi XL10 sukses").putExtra("idtrx", "4711"));
        rig.press("Transaksi", BUTTON_NEGATIVE);
        Intent receipt = started();
        assertEquals(StrukTransaksi.class.getName(), receipt.getComponent().getClassName());
        assertEquals("4711", receipt.getStringExtra("kodedata"));

        rig.activity.sendBroadcast(alert("Promo", "Diskon pulsa").putExtra("gbc", "http://localhost:1/promo.png")
                .putExtra("lbc", "https://promo.example/xl").putExtra("tb1", "Lihat").putExtra("tb2", "Nanti")
                .putExtra("trgbc", "1"));
        // Idling lets the banner be shown before it is taken as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog banner = ShadowDialog.getLatestDialog();
        assertEquals("Promo", text(banner, R.id.judul_banner));
        assertEquals("Diskon pulsa", text(banner, R.id.pesan_banner));
        assertEquals("Nanti", text(banner, R.id.tombol_banner_2));
        banner.findViewById(R.id.tombol_banner_1).performClick();
        Intent link = started();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://promo.example/xl", link.getStringExtra("target"));
        banner.findViewById(R.id.tombol_banner_2).performClick();
        assertFalse(banner.isShowing());
    }

    private Intent alert(String judul, String pesan) {
        return new Intent(rig.activity.getPackageName() + ".updsts").putExtra("act", "alert")
                .putExtra("judul", judul).putExtra("pesan", pesan);
    }

    @Test
    public void tilesOpenTheirMenusInScheduleModeAndATaggedTileHidesUnderTheMemberFilter() {
        // The filter is set before open so it is in place when the screen starts; with it, tile
        // menu_445927 is expected hidden.
        rig.member.menuFilter = "PPOB GAS";
        rig.open(intent());
        assertEquals(View.GONE, rig.activity.findViewById(R.id.menu_445927).getVisibility());
        assertEquals(View.VISIBLE, rig.activity.findViewById(R.id.menu_445926).getVisibility());

        rig.activity.findViewById(R.id.menu_445926).performClick();
        Intent menu = started();
        assertEquals(PilihKategoriActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("1", menu.getStringExtra("modejadwal"));
    }

    @Test
    public void backCollapsesAnExpandedSheetFirstThenGoesToMain() {
        rig.open(intent("back", "main"));
        BottomSheetBehavior sheet = BottomSheetBehavior.from(rig.activity.findViewById(R.id.bottom_sheet));
        rig.toolbar(R.id.action_menu);
        until(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        rig.activity.findViewById(R.id.tutup_sheet).performClick();
        until(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);

        rig.toolbar(R.id.action_menu);
        until(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        rig.activity.onBackPressed();
        until(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        // The first back only collapses the expanded sheet, so nothing starts until the second.
        assertNull(started());
        rig.activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void replyBranchesShowTheServerErrorTheStorePromptTheLogoutAndTheWayHome() {
        rig.server.addSchedule("M001", "XL10", "08123");
        // XX99 was never seeded, so saveSchedule answers status 01 with the message read from the
        // Gagal dialog.
        rig.open(intent("id", "XX99", "tujuan", "0811"));
        rig.listShows("XL10.08123 Sekali Aktif");
        rig.submit();
        assertEquals("Produk atau nomor tujuan tidak dikenal.", shadowOf(rig.press("Gagal", BUTTON_POSITIVE)).getMessage());

        // Replies without "0001" (the store prompt) reach their dialog from the list, a row
        // action and the form.
        rig.server.setMinimumVersion("12.0.0");
        // With minimum 12.0.0, answer returns the store prompt before it checks the member or the
        // operation, so a reload, a row action and a save all get it.
        rig.toolbar(R.id.action_muat_ulang);
        rig.press("Pembaruan Tersedia", BUTTON_POSITIVE);
        assertEquals("market://details?id=com.quasarix.otoreport", started().getDataString());
        rig.popup(0, R.id.popup_nonaktifkan);
        rig.press("Pembaruan Tersedia", BUTTON_POSITIVE);
        assertEquals("market://details?id=com.quasarix.otoreport", started().getDataString());
        rig.submit();
        rig.press("Pembaruan Tersedia", BUTTON_POSITIVE);
        assertEquals("market://details?id=com.quasarix.otoreport", started().getDataString());

        // A minimum of 0 lets requests past the version check again. Ending the session removes
        // the member, so the next request gets status 04.
        rig.server.setMinimumVersion("0");
        rig.server.endSession("M001");
        rig.toolbar(R.id.action_muat_ulang);
        rig.press("Sesi Berakhir", BUTTON_POSITIVE);
        assertTrue(started().getBooleanExtra("logout", false));

        rig.server.stop();
        // With the server stopped the request gets no reply, and the way home is expected without
        // a logout extra.
        rig.toolbar(R.id.action_muat_ulang);
        rig.press("Kembali ke Beranda", BUTTON_POSITIVE);
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertFalse(home.hasExtra("logout"));
    }

    @Test
    public void anEmptyReplyAfterPagingEmptiesTheList() throws Exception {
        // 21 schedules make page two a single row, where end equals total, so no footer follows.
        for (int i = 0; i < 21; i++) {
            rig.server.addSchedule("M001", "XL10", "0812" + (100 + i));
        }
        rig.open(intent());
        until(() -> rig.rows().size() == 21);
        rig.tap(20);
        until(() -> rig.rows().size() == 21 && !rig.rows().contains("Tampilkan lebih banyak"));
        // The schedules are deleted elsewhere, with the request this screen sends.
        for (Map<String, String> row : rig.server.schedules("M001")) {
            // schedules returns a copy, so these deletes do not disturb the loop, and call runs
            // each request on this thread.
            rig.activity.new ScheduleActionTask("D", row.get("id")).call();
        }
        rig.toolbar(R.id.action_muat_ulang);
        rig.listShows();
        assertEquals("Belum ada jadwal transaksi", rig.status());
    }

    @Test
    public void switchingBackToPeriodsSendsTheWeeklyTabThatShows() {
        rig.open(intent("id", "XL10", "tujuan", "08123"));
        rig.click(R.id.mode_berkala);
        rig.tab(2);
        rig.click(R.id.mode_sekali);
        rig.click(R.id.mode_berkala);
        assertEquals(View.VISIBLE, rig.form().findViewById(R.id.panel_mingguan).getVisibility());
        // Saving as Mingguan proves a weekday was sent: for period 2, fill parses hari, and an
        // empty value would throw and bring the invalid-time failure.
        rig.submit();
        rig.press("Jadwal Tersimpan", BUTTON_POSITIVE);
        rig.listShows("XL10.08123 Mingguan Aktif");
    }

    @Test
    public void repliesTheScreenCannotShowStillCloseTheProgressDialog() throws Exception {
        rig.server.addSchedule("M001", "XL10", "08123");
        rig.open(intent());
        rig.listShows("XL10.08123 Sekali Aktif");
        // The edit form stays open, so each round can also submit it.
        rig.popup(0, R.id.popup_edit);

        // Replies that lack one of the member's summary keys, that carry member data with a status
        // other than "00" and "01", and that carry a status other than "04" with two texts only.
        rig.member.flashnews = null;
        // With flashnews null, the JSONObject put in withMember removes the key, so this round's
        // replies lack it.
        eachRequestClosesItsProgress();
        replyWith("{\"0001\":\"02\",\"level\":\"Reseller\",\"saldo\":\"1\",\"komisi\":\"0\","
                + "\"poin\":\"0\",\"nama\":\"Budi\",\"flashnews\":\"\"}").countDown();
        eachRequestClosesItsProgress();
        replyWith("{\"0001\":\"05\",\"0101\":\"a\",\"0102\":\"b\"}").countDown();
        eachRequestClosesItsProgress();
    }

    /** A reload, a row action and the open form's submit each close their progress dialog. */
    private void eachRequestClosesItsProgress() {
        // Each check directly follows its request, because progressCloses watches whichever dialog
        // was shown last.
        rig.toolbar(R.id.action_muat_ulang);
        rig.progressCloses();
        rig.popup(0, R.id.popup_nonaktifkan);
        rig.progressCloses();
        rig.submit();
        rig.progressCloses();
    }
}
