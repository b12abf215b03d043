/*
 * Turns a menu code string into an Android Intent and starts it from the Activity the router
 * holds, so every home tile and side-menu entry goes through the single switch in openMenuItem,
 * either directly or through open. Product and payment codes fill one shared set of string extras
 * that changes per case mainly in the target screen, jenis, title, descnotujuan, the style flags
 * and flowmenu, and they pass the router's scheduleMode on as modejadwal. Account and history
 * codes pass only title and jenis, and the side-menu codes also cover the two ways of leaving the
 * session. Two settings codes read the default SharedPreferences and, when an app-lock password is
 * stored, hand over to showPasswordDialog instead of opening the settings screen.
 */
package app.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.CekSaldoActivity;
import com.quasarix.otoreport.DaftarkanAgenActivity;
import com.quasarix.otoreport.HistoryInboxActivity;
import com.quasarix.otoreport.HistoryMutasiActivity;
import com.quasarix.otoreport.HistoryTrxActivity;
import com.quasarix.otoreport.IsiPulsaActivity;
import com.quasarix.otoreport.ListDownlineActivity;
import com.quasarix.otoreport.ListPengirim;
import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.PilihKategoriActivity;
import com.quasarix.otoreport.PilihProdukActivity;
import com.quasarix.otoreport.PriceListActivity;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.Settings2Activity;
import com.quasarix.otoreport.SettingsActivity;
import com.quasarix.otoreport.StrukActivity;
import com.quasarix.otoreport.SubKategoriActivity;
import com.quasarix.otoreport.TiketDepositActivity;
import com.quasarix.otoreport.TransaksiDownlineActivity;
import com.quasarix.otoreport.TransferSaldoActivity;
import com.quasarix.otoreport.TukarKomisiActivity;
import com.quasarix.otoreport.TukarPoinActivity;
import com.quasarix.otoreport.VerifikasiAkunActivity;
import com.quasarix.otoreport.WebViewActivity;
import com.quasarix.otoreport.library.MemberSummary;

/**
 * Each router is tied to one Activity for its whole life. That Activity is the Context for every
 * Intent, dialog, inflater and preference lookup, and it is also the component that launches each
 * screen. Call openMenuItem while that Activity can still start activities and show dialogs.
 * Nothing in this class changes the fields after construction, so repeated calls on one instance
 * do not affect each other.
 */
public class MenuRouter {
    /**
     * This instance is handed to every Intent constructor, to LayoutInflater.from, to both
     * AlertDialog.Builder uses, to PreferenceManager and to every startActivity call. No other
     * Context is used anywhere in the class.
     */
    Activity activity;
    MemberSummary config;
    /**
     * Copied into the modejadwal extra of the product-screen intents and passed through unchanged;
     * no code here reads or checks its value. Whatever string the three-argument constructor
     * received, null included, is what the receiving screen gets.
     */
    String scheduleMode;

    /**
     * Constructor for callers with no schedule context. Intents built by this instance then always
     * carry modejadwal "0".
     */
    public MenuRouter(Activity activity, MemberSummary config) {
        this.activity = activity;
        this.config = config;
        this.scheduleMode = "0";
    }

    /**
     * Constructor that lets the caller pick the modejadwal value. Nothing in this class changes it
     * afterwards, so a screen that needs another value builds another router rather than reusing
     * this one.
     */
    public MenuRouter(Activity activity, MemberSummary config, String scheduleMode) {
        this.activity = activity;
        this.config = config;
        this.scheduleMode = scheduleMode;
    }

    /** Opens the menu with this code; the name the screens call openMenuItem by. */
    public void open(String code) { openMenuItem(code); }

    /**
     * Matches kodemenu in one string switch. Each case does one of two things: it builds its
     * Intent, starts it and returns on the spot, or it assigns intent and breaks to the shared
     * startActivity after the switch. A code with no case reaches default and returns without
     * starting anything, so a mistyped code fails without any error. Example: "445962" opens
     * TransferSaldoActivity and returns inside its own case, while "sidemenu37843" builds an
     * intent for the same screen and breaks to the final call.
     */
    public void openMenuItem(String kodemenu){
        // An empty code leaves here, before any preference lookup or Intent is made. A null code
        // throws NullPointerException at this isEmpty call, so callers must pass a non-null
        // string.
        if (kodemenu.isEmpty()){
            return;
        }
        // Stays null only on paths that return before the end of the switch: the default case and
        // the two app-lock branches. Every case that breaks assigns intent first, so the
        // startActivity after the switch never receives null.
        Intent intent = null;
        // Java matches a String switch by hashCode and then equals, so matching is exact and
        // case-sensitive. " 445962" or "SIDEMENU37843" match no case and end in default. The order
        // of the cases has no effect on which one runs.
        switch (kodemenu) {
            // First of the product cases. Each of them fills the same keys (jenis, title,
            // descnotujuan, styleinput, titlenoenduser, textnoenduser, styleinputenduser,
            // titleqty, textqty, styleinputqty, flowmenu, subkategori, tujuan and modejadwal), and
            // every value is a String. A receiver that reads one of them with a non-String getter,
            // such as getIntExtra on flowmenu, gets that getter's default instead of the value.
            case "445873": // Top Up Maxim
                // Every PilihKategoriActivity case in this switch passes flowmenu "4", except
                // 445954, which passes "3". Copying an existing case when adding a new one for
                // this screen keeps that pairing.
                intent = new Intent(activity, PilihKategoriActivity.class);
                // jenis is the value that tells most PilihKategoriActivity cases apart: apart from
                // title and sometimes descnotujuan, everything else in their bundles is the same.
                // It is sent exactly as written, spaces and capitals included.
                intent.putExtra("jenis", "MAXIM");
                intent.putExtra("title", "Top Up Maxim");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                // All three style flags (styleinput, styleinputenduser, styleinputqty) are "0" in
                // this case. In the whole switch, only 445900 and 445891 set styleinput to "1",
                // only 445891 sets styleinputenduser to "1", and no case sets styleinputqty to
                // anything but "0".
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                // flowmenu follows the target class throughout this switch. PilihKategoriActivity
                // gets "4" (or "3" for 445954), SubKategoriActivity gets "6" or "7",
                // IsiPulsaActivity gets "1", "5" or "8", and PilihProdukActivity gets "2". A new
                // case that breaks this pattern sends the receiver a pairing that no existing case
                // sends.
                intent.putExtra("flowmenu", "4");
                // subkategori "0" and tujuan "" are the same in every case that sets them, so
                // these two keys carry no per-case information. They are still put on every
                // product intent, so the receiver always finds them present.
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                // modejadwal comes from the router, not from the case. The same code opened
                // through routers built with different scheduleMode values reaches the screen with
                // different modejadwal values, while every other extra stays fixed.
                intent.putExtra("modejadwal", scheduleMode);
                // The return after startActivity matters. Java switch cases fall through, so
                // without it control would run into the next case, overwrite intent with that
                // case's Intent and start a second screen. Cases that break skip the later cases
                // and reach only the final shared call.
                activity.startActivity(intent);
                return;
            // Same bundle as 445873 apart from jenis and title. Both cases target
            // PilihKategoriActivity with flowmenu "4".
            case "445875": // Top Up Link Aja
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "LINKAJA");
                intent.putExtra("title", "Top Up Link Aja");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);

                return;
            // First of the SubKategoriActivity cases. Every case for that screen here also puts
            // grupkategori, and uses flowmenu "6" or "7"; this one uses "6", as 445921 and 445886
            // do. In this case grupkategori and jenis carry the same string.
            case "445876": // Flash Sale
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "FLASHSALE");
                intent.putExtra("jenis", "FLASHSALE");
                intent.putExtra("title", "FLASH SALE!!!");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "6");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);

                return;
            // Same layout as 445873 and 445875; only jenis and title differ.
            case "445878": // Top Up Grab
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "GRAB");
                intent.putExtra("title", "Top Up Grab");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // First of the IsiPulsaActivity cases. Those with flowmenu "1" (445879, 445880,
            // 445866, 445922, 445931) carry no grupkategori, while the two with flowmenu "8"
            // (445897, 445894) do.
            case "445879": //Paket Nelpon Sakti Telkomsel
                intent = new Intent(activity, IsiPulsaActivity.class);
                intent.putExtra("jenis", "SAKTINELP");
                intent.putExtra("title", "Paket Nelpon Sakti Telkomsel");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "1");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Differs from 445879 only in jenis and title. Both send flowmenu "1" to
            // IsiPulsaActivity.
            case "445880": // Paket Internet Sakti Telkomsel
                intent = new Intent(activity, IsiPulsaActivity.class);
                intent.putExtra("jenis", "SAKTINET");
                intent.putExtra("title", "Paket Internet Sakti Telkomsel");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "1");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Its code sorts below 445867 although it sits earlier in the switch. Case order does
            // not matter for a string switch, so the listing order carries no meaning.
            case "445866": // Paket Combo Sakti Telkomsel
                intent = new Intent(activity, IsiPulsaActivity.class);
                intent.putExtra("jenis", "COMBO");
                intent.putExtra("title", "Paket Combo Sakti Telkomsel");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "1");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Same bundle shape as the other PilihKategoriActivity cases: jenis, title and
            // descnotujuan are the values that change between them.
            case "445867": // Top Up Brizzi
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "BRIZZI");
                intent.putExtra("title", "Top Up Brizzi");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // From here the descnotujuan label changes with the kind of payment. The same key
            // carries different prompt text, while the key names the receiver reads stay fixed.
            // Cases 445868, 445869 and 445870 differ only in jenis, title and this label.
            case "445868": // FIF
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "FIF");
                intent.putExtra("title", "FIF");
                intent.putExtra("descnotujuan", "Nomor Pembayaran:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445869": // MNC Finance
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "MNCFINANCE");
                intent.putExtra("title", "MNC FINANCE");
                intent.putExtra("descnotujuan", "Nomor Pembayaran:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445870": // Home Credit
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "HOMECREDIT");
                intent.putExtra("title", "Home Credit");
                intent.putExtra("descnotujuan", "Nomor Pembayaran:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Sends a different descnotujuan label from 445867 while keeping flowmenu "4". Only
            // the label text and jenis change the screen's input prompt here, not a flag.
            case "445871": // BSI
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "BSI");
                intent.putExtra("title", "BSI");
                intent.putExtra("descnotujuan", "No Rekening Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // grupkategori and jenis are spelled differently in this case: one has no space and
            // the other has one. A receiver comparing the two keys with each other would not find
            // them equal. 445923 and 445924 follow the same pattern.
            case "445872": // Bank Daerah
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "BANKDAERAH");
                intent.putExtra("jenis", "BANK DAERAH");
                intent.putExtra("title", "BANK DAERAH");
                intent.putExtra("descnotujuan", "No Rekening Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "7");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // One of two IsiPulsaActivity cases that also put grupkategori, the other being
            // 445894; both use flowmenu "8".
            case "445897": // Pulsa
                intent = new Intent(activity, IsiPulsaActivity.class);
                intent.putExtra("grupkategori", "PULSA");
                intent.putExtra("jenis", "PULSA");
                intent.putExtra("title", "Pulsa");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                // From this case on, many textnoenduser values hold a literal "<br>" where the
                // earlier cases used a plain space. It turns into a line break only if the
                // receiving screen parses the text as HTML.
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "8");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Back to PilihKategoriActivity with flowmenu "4". Besides jenis and title, only the
            // descnotujuan label differs from the earlier PilihKategoriActivity cases.
            case "445898": // Bank BCA
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "BCA");
                intent.putExtra("title", "Bank BCA");
                intent.putExtra("descnotujuan", "No Rekening Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445899": // Shopee Pay
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "E-COMMERCE SHOPEE");
                intent.putExtra("title", "Shopee Pay");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Besides 445891, this is the only case that sets styleinput to "1". Its other two
            // style flags stay "0".
            case "445900": // Tagihan Lainnya
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "TAGIHAN");
                intent.putExtra("jenis", "TAGLAIN");
                intent.putExtra("title", "Tagihan Lainnya");
                intent.putExtra("descnotujuan", "Nomor Pembayaran:");
                intent.putExtra("styleinput", "1");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "7");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // PDAM bill case: PilihKategoriActivity with flowmenu "4", with the descnotujuan label
            // asking for a customer ID. 445893 and 445905 use the same label.
            case "445901": // PDAM
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "PDAM");
                intent.putExtra("title", "PDAM");
                intent.putExtra("descnotujuan", "ID Pelanggan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // SubKategoriActivity with flowmenu "7". grupkategori and jenis are equal strings
            // here, while title has a space the other two lack.
            case "445902": // Multi Finance
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "MULTIFINANCE");
                intent.putExtra("jenis", "MULTIFINANCE");
                intent.putExtra("title", "MULTI FINANCE");
                intent.putExtra("descnotujuan", "No Pembayaran:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "7");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // title is a single run-together word here, unlike jenis. Each is passed as written,
            // so a screen that displays title shows exactly this text.
            case "445903": // PLN Pascabayar
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "PLNPASCA");
                intent.putExtra("title", "PLNPASCABAYAR");
                intent.putExtra("descnotujuan", "ID Pelanggan/ Nomor Meter:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // grupkategori and jenis differ here, so the receiving SubKategoriActivity gets two
            // unrelated strings for the two keys.
            case "445907": // Isi Dompet Digital Lainnya
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "EMONEY");
                intent.putExtra("jenis", "DOMLAIN");
                intent.putExtra("title", "Isi Dompet Digital Lainnya");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "7");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // 445908, 445909 and 445910 share one pattern: jenis is a common prefix plus a
            // per-case suffix, and title is the short name.
            case "445908": // OVO
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "E-COMMERCE OVO");
                intent.putExtra("title", "OVO");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445909": // Dana
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "E-COMMERCE DANA");
                intent.putExtra("title", "Dana");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // 445910, 445915 and 445916 end with break instead of starting the activity and
            // returning. They reach the shared startActivity after the switch, so the screen opens
            // with the same intent as if they had returned.
            case "445910": // Gojek
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "E-COMMERCE GOJEK");
                intent.putExtra("title", "Gojek");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                break;
            // Breaks to the shared launch like 445910. Its bundle is the same as 445917's apart
            // from jenis and title.
            case "445915": // Bank BNI
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "BNI");
                intent.putExtra("title", "BNI");
                intent.putExtra("descnotujuan", "No Rekening Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                break;
            case "445916": // Bank Mandiri
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "MANDIRI");
                intent.putExtra("title", "MANDIRI");
                intent.putExtra("descnotujuan", "No Rekening Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                break;
            // Unlike the two cases before it, this one starts and returns inside the case. Both
            // styles open the same screen once.
            case "445917": // Bank BRI
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "BRI");
                intent.putExtra("title", "BRI");
                intent.putExtra("descnotujuan", "No Rekening Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // From here on, textnoenduser uses the single-line variant again, without "<br>".
            case "445918": // IndiHome
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "INDIHOME");
                intent.putExtra("title", "INDIHOME");
                intent.putExtra("descnotujuan", "Nomor Pembayaran:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Same PilihKategoriActivity bundle as 445918, with only jenis and title changed.
            case "445919": // Halo
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "HALO");
                intent.putExtra("title", "HALO");
                intent.putExtra("descnotujuan", "Nomor Pembayaran:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // SubKategoriActivity with flowmenu "7". grupkategori and jenis differ, as in 445907.
            case "445920": // Voucher Game dll
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "VOUCHER");
                intent.putExtra("jenis", "VOUCHERGAME");
                intent.putExtra("title", "VOUCHER GAME DLL");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "7");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // OMNI case: SubKategoriActivity with flowmenu "6" instead of "7", and grupkategori
            // equal to jenis.
            case "445921": // OMNI
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "OMNI");
                intent.putExtra("jenis", "OMNI");
                intent.putExtra("title", "OMNI");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "6");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // jenis here mixes lower case and a space. All extras are case-sensitive strings
            // passed unchanged, so changing their capitals changes what the receiver gets. 445931,
            // 445948 and 445930 also use such mixed-case values.
            case "445922": // Paket Super Seru Telkomsel
                intent = new Intent(activity, IsiPulsaActivity.class);
                intent.putExtra("jenis", "Super Seru");
                intent.putExtra("title", "Paket Super Seru Telkomsel");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "1");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // grupkategori again has no space while jenis does, as in 445872. flowmenu is "7".
            case "445923": // Bank Swasta
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "BANKSWASTA");
                intent.putExtra("jenis", "BANK SWASTA");
                intent.putExtra("title", "BANK SWASTA");
                intent.putExtra("descnotujuan", "No Rekening Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "7");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Uses the descnotujuan label that 445930 also uses. Otherwise the bundle matches
            // 445923 apart from grupkategori, jenis and title.
            case "445924": // Bank Digital
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "BANKDIGITAL");
                intent.putExtra("jenis", "BANK DIGITAL");
                intent.putExtra("title", "BANK DIGITAL");
                intent.putExtra("descnotujuan", "Nomor Rekening:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "7");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // 445925 through 445929 form a run of PilihKategoriActivity cases that differ only in
            // jenis and title; all five use the same descnotujuan label and flowmenu "4".
            case "445925": // ICONNET
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "ICONNET");
                intent.putExtra("title", "ICONNET");
                intent.putExtra("descnotujuan", "Nomor Pembayaran:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445926": // PPOB TV
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "PPOB TV");
                intent.putExtra("title", "PPOB TV");
                intent.putExtra("descnotujuan", "Nomor Pembayaran:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445927": // PPOB GAS
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "PPOB GAS");
                intent.putExtra("title", "PPOB GAS");
                intent.putExtra("descnotujuan", "Nomor Pembayaran:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445928": // PPOB INTERNET
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "PPOB INTERNET");
                intent.putExtra("title", "PPOB INTERNET");
                intent.putExtra("descnotujuan", "Nomor Pembayaran:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445929": // PPOB HP
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "PPOB HP");
                intent.putExtra("title", "PPOB HP");
                intent.putExtra("descnotujuan", "Nomor Pembayaran:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // jenis and title are the same mixed-case string in this case. 445954 sends a
            // different jenis to the same screen but reuses this title.
            case "445930": // Virtual Account
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "Virtual Account");
                intent.putExtra("title", "Virtual Account");
                intent.putExtra("descnotujuan", "Nomor Rekening:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // The last IsiPulsaActivity case with flowmenu "1". Like the others in that group, it
            // carries no grupkategori.
            case "445931": // Serba 5K Telkomsel
                intent = new Intent(activity, IsiPulsaActivity.class);
                intent.putExtra("jenis", "Serba 5K");
                intent.putExtra("title", "Serba 5K Telkomsel");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "1");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // 445935 through 445940 form a run that differs only in jenis and title. All go to
            // PilihKategoriActivity with flowmenu "4" and the same descnotujuan label.
            case "445935": // Aktivasi Voucher Kosong Indosat
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "ACTVINDOSAT");
                intent.putExtra("title", "Aktivasi Voucher Kosong Indosat");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445936": // Aktivasi Voucher Kosong XL
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "ACTVXL");
                intent.putExtra("title", "Aktivasi Voucher Kosong XL");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445937": // Aktivasi Voucher Kosong Smartfren
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "ACTVSMART");
                intent.putExtra("title", "Aktivasi Voucher Kosong Smartfren");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445938": // Aktivasi Voucher Kosong Three
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "ACTVTRI");
                intent.putExtra("title", "Aktivasi Voucher Kosong Three");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445939": // Aktivasi Voucher Kosong Telkomsel
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "ACTVTSEL");
                intent.putExtra("title", "Aktivasi Voucher Kosong Telkomsel");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445940": // Aktivasi Voucher Kosong Axis
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "ACTVAX");
                intent.putExtra("title", "Aktivasi Voucher Kosong Axis");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // 445942, 445944, 445948, 445951, 445952 and 445953 also differ only in jenis and
            // title. Some jenis values here contain spaces or a slash, and they are sent exactly
            // as written.
            case "445942": // Voucher Fisik Indosat
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "VOUCHER INDOSAT");
                intent.putExtra("title", "Voucher Fisik Indosat");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445944": // Voucher Fisik Axis
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "VOUCHER XL/AXIS");
                intent.putExtra("title", "Voucher Fisik Axis");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445948": // Voucher Fisik Three
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "Voucher Three");
                intent.putExtra("title", "Voucher Fisik Three");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445951": // Voucher Fisik Telkomsel
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "VOUCHER TELKOMSEL");
                intent.putExtra("title", "Voucher Fisik Telkomsel");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445952": // Voucher Fisik XL
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "VOUCHER XL");
                intent.putExtra("title", "Voucher Fisik XL");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445953": // Voucher Fisik Smartfren
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "VOUCHER SMARTFREN");
                intent.putExtra("title", "Voucher Fisik SMARTFREN");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Same layout as 445935 through 445940, with its own jenis value. Its label sits below
            // theirs numerically, but its place in the switch has no effect on matching.
            case "445933": // Voucher Kosong
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "ACTVV");
                intent.putExtra("title", "Voucher Kosong");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Like 445901 and 445905, it uses the customer-ID descnotujuan label, and its
            // textnoenduser carries the "<br>" variant.
            case "445893": // Token PLN
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "PLNPRABAYAR");
                intent.putExtra("title", "Token PLN");
                intent.putExtra("descnotujuan", "ID Pelanggan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // The only case that sends flowmenu "5" to IsiPulsaActivity.
            case "445895": // Telpon & SMS
                intent = new Intent(activity, IsiPulsaActivity.class);
                intent.putExtra("jenis", "TELPSMS");
                // The title holds the entity "&amp;" literally. It appears as a single ampersand
                // only if the receiver renders the text as HTML. 445891 does the same.
                intent.putExtra("title", "Telpon &amp; SMS");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "5");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Paired with 445897: IsiPulsaActivity, grupkategori set, flowmenu "8". Only jenis,
            // grupkategori and title differ between them.
            case "445894": // Paket Data
                intent = new Intent(activity, IsiPulsaActivity.class);
                intent.putExtra("grupkategori", "PAKETINTERNET");
                intent.putExtra("jenis", "INTERNET");
                intent.putExtra("title", "Paket Data");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "8");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // SubKategoriActivity with flowmenu "7". grupkategori and jenis are unrelated strings
            // here.
            case "445885": // Gebyar Poin
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "GEBYARPOIN");
                intent.putExtra("jenis", "POIN");
                intent.putExtra("title", "GEBYAR POIN");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "7");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // SubKategoriActivity with flowmenu "6", like 445876 and 445921. grupkategori equals
            // jenis.
            case "445886": // Pilihan Paket Streaming
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "STREAMING");
                intent.putExtra("jenis", "STREAMING");
                intent.putExtra("title", "Pilihan Paket Streaming");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "6");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Same bundle as 445893 apart from jenis and title.
            case "445905": // BPJS
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "BPJS");
                intent.putExtra("title", "BPJS");
                intent.putExtra("descnotujuan", "ID Pelanggan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "4");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // The one product case that sets both styleinput and styleinputenduser to "1". It also
            // changes titlenoenduser and titleqty to labels of its own, while keeping the shared
            // textnoenduser and textqty strings and the usual styleinputqty "0".
            case "445891": // Top Up & Voucher Game
                intent = new Intent(activity, SubKategoriActivity.class);
                intent.putExtra("grupkategori", "GAMELAINNYA");
                intent.putExtra("jenis", "GAMELAIN");
                intent.putExtra("title", "TOP UP &amp; VOUCHER GAME");
                intent.putExtra("descnotujuan", "ID GAME / PLAYER TAG");
                intent.putExtra("styleinput", "1");
                intent.putExtra("titlenoenduser", "ID GAME / PLAYER TAG");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "1");
                intent.putExtra("titleqty", "ID SERVER");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "7");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            case "445967": // WhatsApp
                // The address is fixed in the code. sidemenu37842 builds an identical intent, so a
                // change to one needs the same change in the other.
                Uri webpage = Uri.parse("https://wa.me/6280000000000");
                // An implicit intent with no component: Android picks any installed app that can
                // view this URI. If none can, the startActivity after the switch throws
                // ActivityNotFoundException.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(webpage);
                break;
            // First of the account screens. These put only title and jenis, with jenis as an empty
            // string, and no modejadwal, so the router's scheduleMode never reaches them.
            case "445962": // Transfer Saldo ke Agen
                intent = new Intent(activity, TransferSaldoActivity.class);
                intent.putExtra("title", "Transfer Saldo ke Agen");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            // Opens the same screen as sidemenu37844, but with a different title string.
            case "445963": // Daftar Downline Baru
                intent = new Intent(activity, DaftarkanAgenActivity.class);
                intent.putExtra("title", "Daftar Downline Baru");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            // Same two-extra pattern as 445962, aimed at TiketDepositActivity.
            case "445961": // Tambah Saldo via Bank
                intent = new Intent(activity, TiketDepositActivity.class);
                intent.putExtra("title", "Tambah Saldo via Bank");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            // Opens CekSaldoActivity with the same two extras, title and an empty jenis.
            case "445959": // Info Akun
                intent = new Intent(activity, CekSaldoActivity.class);
                intent.putExtra("title", "Info Akun");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            // PriceListActivity receives only title and an empty jenis, with no product context
            // such as flowmenu.
            case "445970": // Daftar Harga
                intent = new Intent(activity, PriceListActivity.class);
                intent.putExtra("title", "Daftar Harga");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            case "445965": // List Downline
                intent = new Intent(activity, ListDownlineActivity.class);
                intent.putExtra("title", "List Downline");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            // Same two-extra pattern. 445965 and 445968 target different downline screens.
            case "445968": // Trx Downline
                intent = new Intent(activity, TransaksiDownlineActivity.class);
                intent.putExtra("title", "Trx Downline");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            // StrukActivity gets title and an empty jenis and nothing else.
            case "445964": // Cetak Struk
                intent = new Intent(activity, StrukActivity.class);
                intent.putExtra("title", "Cetak Struk");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            // Same target class as sidemenu37841, but with a different title string.
            case "445977": // Status Verifikasi
                intent = new Intent(activity, VerifikasiAkunActivity.class);
                intent.putExtra("title", "Status Verifikasi");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            case "445978": // Tukar Poin Hadiah
                intent = new Intent(activity, TukarPoinActivity.class);
                intent.putExtra("title", "Tukar Poin Hadiah");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            case "445973": // Tukar Komisi
                intent = new Intent(activity, TukarKomisiActivity.class);
                intent.putExtra("title", "Tukar Komisi");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            // title is empty here, unlike the account screens above, so the screen gets "" for
            // title.
            case "445984": // History Trx
                intent = new Intent(activity, HistoryTrxActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            // The only home code that targets PilihProdukActivity, and the only case pair using
            // flowmenu "2". It carries the full product bundle including modejadwal; sidemenu37850
            // goes to the same screen.
            case "445976": // Upgrade Status Membership
                intent = new Intent(activity, PilihProdukActivity.class);
                intent.putExtra("jenis", "MEMBER");
                intent.putExtra("title", "Upgrade Status Membership");
                intent.putExtra("descnotujuan", "Masukkan No HP Terdaftar:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "2");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // HistoryInboxActivity gets the usual title and empty jenis.
            case "445975": // Trx via Messenger
                intent = new Intent(activity, HistoryInboxActivity.class);
                intent.putExtra("title", "Trx via Messenger");
                intent.putExtra("jenis", "");
                activity.startActivity(intent);
                return;
            // 445982, 445985 and 445986 all open HistoryMutasiActivity with an empty title and
            // differ only in jenis. That jenis value is the only thing the receiver can use to
            // tell the three entries apart.
            case "445982": // History Komisi
                intent = new Intent(activity, HistoryMutasiActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("jenis", "tukarkomisi");
                activity.startActivity(intent);
                return;
            case "445985": // History Tambah Saldo
                intent = new Intent(activity, HistoryMutasiActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("jenis", "tambahsaldo");
                activity.startActivity(intent);
                return;
            case "445986": // History Transfer
                intent = new Intent(activity, HistoryMutasiActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("jenis", "transfersaldo");
                activity.startActivity(intent);
                return;
            // The default SharedPreferences are read on every tap, so a lock enabled or a password
            // changed elsewhere takes effect on the next open without rebuilding the router.
            case "445966": // Pengaturan Aplikasi, protected by the app lock when enabled
                SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(activity);
                // A missing key reads as false, so the lock stays off until something stores true
                // under this key.
                boolean enableapplock = shared.getBoolean("gunakanapplock", false);
                // The null default separates "never set" from "set to empty"; the check below
                // treats both as "no password".
                String storedPassword = shared.getString("setpassword", null);
                // The lock applies only when all three parts hold. The null test must come before
                // isEmpty so a missing password cannot throw. Example: lock flag true but password
                // "" gives false, and the settings screen opens without a prompt.
                if (enableapplock && storedPassword != null && !storedPassword.isEmpty()){
                    // Returns instead of breaking: intent is still null here, and the dialog
                    // starts SettingsActivity itself after a correct password, so the shared call
                    // after the switch must not run.
                    showPasswordDialog();
                    return;
                } else {
                    // The unlocked path opens the settings screen with no extras.
                    // showPasswordDialog builds the same intent after a correct password.
                    intent = new Intent(activity, SettingsActivity.class);
                }
                break;
            // Goes to the same screen as 445976, but exits by break, puts no modejadwal extra, and
            // uses a descnotujuan label with a double space. The receiver therefore gets no
            // modejadwal value from this entry, whatever the router's scheduleMode.
            case "sidemenu37850": // Upgrade Status Membership
                intent = new Intent(activity, PilihProdukActivity.class);
                intent.putExtra("jenis", "MEMBER");
                intent.putExtra("title", "Upgrade Status Membership");
                intent.putExtra("descnotujuan", "Masukkan  No HP Terdaftar:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen.<br>SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "2");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                break;
            // Same target as 445977 with a different title. Like the other side-menu cases, it
            // breaks to the shared launch.
            case "sidemenu37841": // Verifikasi Akun
                intent = new Intent(activity, VerifikasiAkunActivity.class);
                intent.putExtra("title", "Verifikasi Akun");
                intent.putExtra("jenis", "");
                break;
            // Builds the same implicit view intent as 445967, under its own local name; two locals
            // in one switch block cannot share a name.
            case "sidemenu37842": // WhatsApp
                Uri webpageCS = Uri.parse("https://wa.me/6280000000000");
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(webpageCS);
                break;
            case "sidemenu37844": // Daftarkan Agen
                intent = new Intent(activity, DaftarkanAgenActivity.class);
                intent.putExtra("title", "Daftarkan Agen");
                intent.putExtra("jenis", "");
                break;
            // Every side-menu case, except the locked branch of sidemenu37846, breaks to the
            // shared launch instead of starting inside the case.
            case "sidemenu37843": // Transfer Saldo
                intent = new Intent(activity, TransferSaldoActivity.class);
                intent.putExtra("title", "Transfer Saldo");
                intent.putExtra("jenis", "");
                break;
            // ListPengirim gets the same two-extra pattern as the account screens.
            case "sidemenu37845": // Pengirim Terdaftar
                intent = new Intent(activity, ListPengirim.class);
                intent.putExtra("title", "Pengirim Terdaftar");
                intent.putExtra("jenis", "");
                break;
            // Opens Settings2Activity with no extras and without the app-lock check that
            // sidemenu37846 and 445966 apply before opening SettingsActivity.
            case "sidemenu37847": // Pengaturan
                intent = new Intent(activity, Settings2Activity.class);
                break;
            case "sidemenu37851": // Kebijakan Privasi
                intent = new Intent(activity, WebViewActivity.class);
                // WebViewActivity reads the page from the target extra. The address is a fixed
                // literal in this case.
                intent.putExtra("target", "https://policy.example/privacypolicy/app/");
                // Sent as the string "1", like the other flag-style extras here, not as a boolean.
                intent.putExtra("modekhusus", "1");
                break;
            // Same lock logic as 445966, written again with new local names. All cases share one
            // switch block scope, so reusing shared or enableapplock would not compile.
            case "sidemenu37846": // Pengaturan Aplikasi, protected by the app lock when enabled
                SharedPreferences shared2 = PreferenceManager.getDefaultSharedPreferences(activity);
                boolean enableapplock2 = shared2.getBoolean("gunakanapplock", false);
                String storedPassword2 = shared2.getString("setpassword", null);
                if (enableapplock2 && storedPassword2 != null && !storedPassword2.isEmpty()) {
                    showPasswordDialog();
                    return;
                } else {
                    intent = new Intent(activity, SettingsActivity.class);
                }
                break;
            // A plain explicit intent with no flags: MainActivity is started in the current task
            // according to its manifest launch mode. What happens with the logout extra is decided
            // by MainActivity.
            case "sidemenu37848": // Logout
                intent = new Intent(activity, MainActivity.class);
                // Put as a boolean, unlike the string extras used elsewhere, so the receiver has
                // to read it with a boolean getter.
                intent.putExtra("logout", true);
                break;
            case "sidemenu37849": // Keluar
                // makeRestartActivityTask returns a main-launcher intent for MainActivity's
                // component with FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK already set.
                // The activities in the existing task are finished, and MainActivity becomes the
                // task root.
                intent = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
                // FLAG_ACTIVITY_NEW_TASK is already set by makeRestartActivityTask; this line adds
                // FLAG_ACTIVITY_CLEAR_TOP to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // With FLAG_ACTIVITY_NO_HISTORY, this MainActivity instance is not kept on the
                // back stack once the user moves away from it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                // showPasswordDialog builds this same flags-plus-keluar intent in both of its
                // cancel paths. Keep the three copies matching if the exit behavior changes.
                intent.putExtra("keluar", true);
                break;
            // Goes to PilihKategoriActivity like the product cases, but is the only one with
            // flowmenu "3". Its title matches that of 445930 while jenis differs.
            case "445954": // Deposit via Virtual Account
                intent = new Intent(activity, PilihKategoriActivity.class);
                intent.putExtra("jenis", "DEPOVA");
                intent.putExtra("title", "Virtual Account");
                intent.putExtra("descnotujuan", "Nomor Tujuan:");
                intent.putExtra("styleinput", "0");
                intent.putExtra("titlenoenduser", "Nomor HP Pembeli");
                intent.putExtra("textnoenduser", "Silakan isi nomor HP pembeli/konsumen. SMS laporan sukses akan dikirimkan ke nomor tersebut.");
                intent.putExtra("styleinputenduser", "0");
                intent.putExtra("titleqty", "Tentukan Jumlah");
                intent.putExtra("textqty", "Silakan tentukan jumlah/nominal");
                intent.putExtra("styleinputqty", "0");
                intent.putExtra("flowmenu", "3");
                intent.putExtra("subkategori", "0");
                intent.putExtra("tujuan", "");
                intent.putExtra("modejadwal", scheduleMode);
                activity.startActivity(intent);
                return;
            // Unmatched includes codes that differ from a case label only in letter case or
            // whitespace. No Intent is built and no error is raised.
            default:
                return; // Jika tidak ada kode yang cocok, jangan lakukan apa pun
        }
        // Shared launch for every case that breaks. Each of those cases assigns intent before
        // breaking, so it is never null here.
        activity.startActivity(intent);
    }

    // Asks for the app-lock password before opening the settings; cancelling closes the app.
    public void showPasswordDialog() {
        // Inflated with no parent because the AlertDialog supplies the container. The layout must
        // contain edtInputLoginPass, or input below is null and the login button's handler throws
        // a NullPointerException at getText.
        View layout = LayoutInflater.from(activity).inflate(R.layout.layout_login_password, null);
        // Built on the router's Activity, so the dialog belongs to that Activity's window.
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setView(layout);
        // Looked up once; both button lambdas capture this same EditText.
        EditText input = layout.findViewById(R.id.edtInputLoginPass);
        // With setCancelable(false), the back key and outside touches cannot close the dialog, so
        // the user must press one of the two buttons. After a builder button's listener runs,
        // AlertDialog dismisses the dialog on its own.
        alert.setCancelable(false).setPositiveButton(activity.getString(R.string.LogIn), (dialog, i) -> {
                    // Read when the button is pressed, not when the dialog opens, so the text
                    // typed so far is what gets checked.
                    String iPassword = input.getText().toString();
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                    // Re-read at click time instead of reusing the value openMenuItem saw. If the
                    // password is changed or removed while the dialog is open, the current stored
                    // value decides.
                    String passwordasli = prefs.getString("setpassword", null);
                    // Exact, case-sensitive String.equals with no trimming: typed "1234 " does not
                    // match stored "1234". Because the stored value must be non-empty, an empty
                    // entry never matches.
                    if (passwordasli!=null && !passwordasli.isEmpty() && iPassword.equals(passwordasli)) {
                        dialog.dismiss();
                        // A bare explicit intent with no extras, the same one the unlocked branch
                        // in openMenuItem builds.
                        Intent i2 = new Intent(activity, SettingsActivity.class);
                        activity.startActivity(i2);
                    } else {
                        // The error dialog keeps the builder's default cancelability. A back press
                        // there closes it with neither button running, which leaves no dialog open
                        // and the settings screen unopened.
                        String pinNotValidMessage = activity.getString(R.string.AK_PasswordSalah);
                        AlertDialog.Builder pinError = new AlertDialog.Builder(activity);
                        pinError.setTitle("Error");
                        pinError.setMessage(pinNotValidMessage);
                        // The positive button of this dialog, labelled "Cancel", runs the same
                        // task-restart exit as the main dialog's negative button.
                        pinError.setPositiveButton("Cancel", (dialogError, which) -> {
                                    dialogError.dismiss();
                                    // The same restart intent as sidemenu37849: MainActivity as
                                    // the new task root, with CLEAR_TOP, NO_HISTORY and keluar
                                    // set.
                                    Intent i3 = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
                                    i3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    i3.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    i3.putExtra("keluar", true);
                                    activity.startActivity(i3);
                                });
                        // Retry calls showPasswordDialog again, which builds a fresh dialog with
                        // an empty field. The earlier call has already returned after show, so
                        // repeated failures do not deepen the call stack.
                        pinError.setNegativeButton(activity.getString(R.string.T_coba_lagi), (dialogError, which) -> {
                                    showPasswordDialog();
                                });
                        // show returns at once; the outcome of the error dialog is handled only in
                        // its button listeners on the UI thread.
                        pinError.create().show();
                    }
                })
                .setNegativeButton("Cancel", (dialog, i) -> {
                            // dismiss is called before the exit intent starts. The builder would
                            // dismiss the dialog after this listener in any case.
                            dialog.dismiss();
                            // A third copy of the exit intent, matching sidemenu37849 and the
                            // error dialog's positive button.
                            Intent i3 = Intent.makeRestartActivityTask(new Intent(activity, MainActivity.class).getComponent());
                            i3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i3.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            i3.putExtra("keluar", true);
                            activity.startActivity(i3);
                        });
        // show returns immediately, and the method ends with the dialog on screen. Settings open
        // or the task restarts only later, from one of the listeners above.
        alert.create().show();
    }
}
