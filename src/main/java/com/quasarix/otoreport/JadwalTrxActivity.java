/*
 * Shows the member's scheduled transactions in a paged list and lets the user open a form to add
 * or edit a schedule, or send a one-letter action for a listed one, beside a set of menu tiles
 * that MenuRouter opens. The first fetch waits for the observed member summary; fetchSchedules
 * then runs ScheduleListTask on an ApiRequest, handleListResponse checks the reply, and onResult
 * fills items for the ScheduleAdapter. showTransactionDialog writes the form's choices into
 * activity fields that NewSchedulePostTask reads when it runs, so those fields are state shared
 * between the form and the request. While resumed, a broadcast receiver turns this package's
 * status broadcasts into alert dialogs.
 */
package com.quasarix.otoreport;

import app.home.DataViewModel;
import app.home.MenuRouter;
import app.home.ResultCallback;
import app.home.ScheduleAdapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quasarix.otoreport.library.ApiHelper;
import com.quasarix.otoreport.library.ApiRequest;
import com.quasarix.otoreport.library.Decryptor;
import com.quasarix.otoreport.library.GlobalVariables;
import com.quasarix.otoreport.library.MemberSummary;
import com.quasarix.otoreport.library.MenuItem2;
import com.quasarix.otoreport.library.ServerRequest;
import com.quasarix.otoreport.library.setting;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zendesk.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JadwalTrxActivity extends AppCompatActivity implements ResultCallback, AdapterView.OnItemSelectedListener {
    /**
     * Both POST tasks, ScheduleActionTask and NewSchedulePostTask, store their reply here as well
     * as returning it. Being static, the value is shared by every instance of the activity and
     * outlives the instance that made the request.
     */
    static JSONObject lastResponse;
    ScheduleAdapter listAdapter;
    ListView listView;
    GlobalVariables globals;
    setting settings;
    /**
     * Rows of the schedule list, each a HashMap keyed by the names onResult sets, plus a paging
     * row whose iddata is "showmore" while more rows remain. The ScheduleAdapter is built over
     * this same list object, so rows added or removed here show after notifyDataSetChanged; when
     * onResult builds a new list it also builds a new adapter over it.
     */
    ArrayList items;
    private BroadcastReceiver resultReceiver;
    /**
     * Value of "0110" in the last list reply, which a show-more tap sends back as the next offset;
     * 0 after an empty reply. Example: a reply with "0110" of 20 makes the next page request ask
     * for offset "20".
     */
    int totalCount = 0;
    /**
     * A show-more tap removes the show-more row only while this differs from totalCount; the tap
     * then sets it equal, and a reply that rebuilds the list sets it back to 0.
     */
    int shownCount = 0;
    String queryText = "";
    /**
     * Filter values of the latest list request, written by ScheduleListTask from slots 1 to 3 of
     * its parameter list when the task runs and handed to onResult by dismissAndRefresh. They are
     * fields rather than locals because the request and the reply handler run in separate calls.
     */
    String kodeReseller;
    String kodeSub;
    String kodeLain;
    /**
     * Set to "main" in onCreate when the launching intent's "back" extra is "main"; onBackPressed
     * then starts MainActivity with the back-to-home flag instead of the default back handling.
     */
    String backTarget = "";
    /**
     * Replaced on each member summary delivery in onSessionChanged. The three request tasks read
     * the member id, and the two POST tasks also the secret and key, from whatever object this
     * holds when they run.
     */
    MemberSummary session = new MemberSummary();
    private DataViewModel dataViewModel;
    /**
     * Read once in onCreate from the "pesanalertaktif" preference, defaulting to true; the
     * broadcast receiver shows no dialog while it is false. A change to the preference is seen
     * only by a new instance of the activity.
     */
    boolean alertEnabled;
    /**
     * Spinner adapters built once in onCreate and shared by every form dialog; positions start at
     * 0, and onItemSelected stores position plus one.
     */
    ArrayAdapter weekdayAdapter;
    ArrayAdapter dayAdapter;
    /**
     * Locale.US fixes month names and digits whatever the device language, so the date and time
     * text sent to the server does not vary with locale. dateFormat gives a day without padding, a
     * three-letter English month and a four-digit year.
     */
    SimpleDateFormat dateFormat;
    SimpleDateFormat timeFormat;
    SimpleDateFormat dateTimeFormat;
    /**
     * Rebuilt by every showTransactionDialog call, so a picked date is written into the date field
     * of the form opened last.
     */
    DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Guards the first list fetch in onSessionChanged, so later member summary deliveries only
     * reapply the menu filter.
     */
    boolean firstFetchDone = false;
    /**
     * Receives the checked list reply from dismissAndRefresh. onCreate sets it to this activity,
     * so onResult is what runs; it is null until then.
     */
    public ResultCallback pendingCallback = null;
    private BottomSheetBehavior bottomSheet;
    /**
     * Tab strip for the three period choices, rebuilt for each form; its selected position is
     * moved by the mode radio group, by the preset frekuensi and by onPeriodTabSelected.
     */
    private PeriodTabAdapter daySelectAdapter;
    /**
     * Three tab labels added in onCreate; tab index 0, 1 and 2 stand for periodMode "1", "2" and
     * "3" in onPeriodTabSelected.
     */
    private ArrayList periodLabels = new ArrayList();
    /**
     * Form mode, "1" or "2", sent unencrypted under "3010". On submit, mode "1" needs a date and a
     * time, mode "2" a period and a time.
     */
    private String jenisMode = "1";
    /**
     * Date text in dateFormat, set when a form opens and when a date is picked; sent encrypted
     * under "3110" whatever the mode.
     */
    private String dateValue = "";
    /**
     * Period code "1", "2" or "3", the tab index plus one; sent encrypted under "3101" whatever
     * the mode.
     */
    private String periodMode = "2";
    /**
     * Time text shared by all four time fields of the form: whichever field changed last decides
     * what is sent under "3011". Form defaults come from timeFormat as "HH:mm", but picker choices
     * are built without padding, so picking 09:05 stores "9:5".
     */
    private String timeValue = "";
    /**
     * Weekday number "1" to "7" and day of month "1" to "28", kept in step with the two spinners
     * by onItemSelected and sent under "3001" and "3111".
     */
    private String hariValue = "";
    private String tglValue = "";
    /**
     * "B" for a form opened with an empty jenis and "E" for one opened with a row's jenis; sent
     * unencrypted under "j101".
     */
    private String actionCode = "";
    /**
     * Id of the schedule being edited or acted on, "" for a new one; sent encrypted under "k001"
     * by both POST tasks. The popup actions set it too, so a form for a new schedule has to clear
     * it, which showTransactionDialog does.
     */
    private String scheduleId = "";
    private String namaProduk = "";
    private String namaProvider = "";
    /**
     * One Calendar kept for the activity's life. showTransactionDialog reads it for the default
     * weekday, day, date and time, showDatePicker for the picker's start, and onDateChosen writes
     * the picked date into it, so later defaults start from that date.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Mirrors whether the bottom sheet is expanded, as set by its state callback; the back key and
     * touches on the content collapse the sheet first while it is true.
     */
    boolean sheetExpanded = false;
    /**
     * Menu filter code from the member summary, matched against tile tags by applyMenuFilter.
     */
    private String menuCode = "";
    /**
     * Product code the form submits under "1101". It starts from the intent's "id" extra and is
     * overwritten by each showTransactionDialog call with that form's product code.
     */
    private String idParam = "";
    /**
     * Target, end user, quantity and label texts of the form; onCreate fills them from intent
     * extras, showTransactionDialog overwrites them, and NewSchedulePostTask sends each one
     * encrypted when it is non-empty.
     */
    private String tujuan = "";
    private String endUser = "";
    private String qty = "";
    private String descNoTujuan = "";
    private String titleNoEnduser = "";
    private String titleQty = "";
    /**
     * Parsed "output" extra and its "0101" product array, used only in onCreate to find the
     * product whose "kode" matches the "id" extra.
     */
    private JSONObject outputJson = null;
    private JSONArray outputArray;
    /**
     * Tiles registered in onCreate, each a MenuItem2 with its code, tag and view, which
     * applyMenuFilter walks.
     */
    private ArrayList menuItems;
    /**
     * Form dialog from the latest showTransactionDialog call; null until a form has been opened,
     * which is why afterActionDismiss checks it.
     */
    private AlertDialog currentDialog;
    MenuRouter menuRouter;

    /**
     * Handles the popup for one list row, reading that row's map from the list captured when the
     * row was tapped. One item opens the form prefilled from the row, one asks for confirmation
     * before sending "D", one copies the row's "pesancp" text, and two send "N" and "A" at once.
     * Returning true marks the click as handled for any item id, listed here or not.
     */
    private boolean onPopupMenuItemClick(ArrayList list, int position, MenuItem menuItem) {
        HashMap map = (HashMap) list.get(position);
        switch (menuItem.getItemId()) {
            case 2131296600:
                // Passes the row's iddata as the id and its jenis, so the form opens with
                // actionCode "E" whenever the row's jenis is non-empty; the row's tanggal must
                // then parse with dateTimeFormat.
                showTransactionDialog((String) map.get("iddata"), (String) map.get("kodeproduk"), (String) map.get("namaprovider"), (String) map.get("namaproduk"), (String) map.get("tujuan"), (String) map.get("qty"), (String) map.get("enduser"), (String) map.get("descnotujuan"), (String) map.get("textqty"), (String) map.get("textnoenduser"), (String) map.get("jenis"), (String) map.get("frekuensi"), (String) map.get("tanggal"), (String) map.get("tgl"), (String) map.get("hari"));
                break;
            case 2131296705: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(2131886370);
                builder.setMessage(2131886115);
                // Only the positive button sends the action; the negative one just cancels the
                // confirmation.
                builder.setPositiveButton(2131886816, (dialogInterface, which) -> confirmDelete(map, dialogInterface, which));
                builder.setNegativeButton(2131886756, (dialogInterface, which) -> cancelDialogB(dialogInterface, which));
                builder.show();
                break;
            }
            case 2131296519: {
                // onResult fills "pesancp" with the same infotujuan value as "keterangan", so this
                // copies the row's target text.
                String text = (String) map.get("pesancp");
                ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("dikopi", text));
                Toast.makeText(getApplicationContext(), text + " " + getApplicationContext().getString(2131886212), Toast.LENGTH_SHORT).show();
                break;
            }
            case 2131297193:
                // The assignment also leaves scheduleId naming this row, the same as the "D" path
                // in confirmDelete.
                sendScheduleActionRequest("N", this.scheduleId = (String) map.get("iddata"));
                break;
            case 2131296335:
                sendScheduleActionRequest("A", this.scheduleId = (String) map.get("iddata"));
                break;
        }
        return true;
    }

    /**
     * Row tap handler installed by onResult; reseller, jam and tujuanFilter are the filter values
     * of the reply that installed it, so a show-more tap repeats the same query.
     */
    private void onItemClick(String reseller, String jam, String tujuanFilter, AdapterView adapterView, View view, int position, long id) {
        ArrayList list = this.items;
        // The text of the row's id view is compared with "showmore", the iddata of the paging row
        // that onResult appends.
        String rowId = ((TextView) view.findViewById(2131296819)).getText().toString();
        HashMap map = (HashMap) list.get(position);
        if (rowId.equals("showmore")) {
            // The next page starts at offset totalCount. Example: after a reply with "0110" 20 and
            // "1001" 45 the request asks for offset "20"; a reply with "0110" 40 is over 20, so
            // onResult appends to items rather than rebuilding them.
            fetchSchedules(Integer.toString(this.totalCount), reseller, jam, tujuanFilter);
            if (this.shownCount != this.totalCount) {
                this.items.remove(position);
            }
            this.shownCount = this.totalCount;
            this.listAdapter.notifyDataSetChanged();
            return;
        }
        TextView textView = (TextView) view.findViewById(2131297612);
        PopupMenu popupMenu = new PopupMenu(getApplicationContext(), textView);
        // The row's status picks one of three menu layouts: "9", "1" or any other value. The
        // paging row never gets here because of the return above.
        if (((String) map.get("status")).equals("9")) {
            popupMenu.getMenuInflater().inflate(2131623953, popupMenu.getMenu());
        } else if (((String) map.get("status")).equals("1")) {
            popupMenu.getMenuInflater().inflate(2131623954, popupMenu.getMenu());
        } else {
            popupMenu.getMenuInflater().inflate(2131623952, popupMenu.getMenu());
        }
        popupMenu.show();
        // The listener is set after show; it is only consulted when an item is tapped, so the
        // order makes no difference.
        popupMenu.setOnMenuItemClickListener(menuItem -> onPopupMenuItemClick(list, position, menuItem));
    }

    /**
     * Submits the open form. The progress dialog cannot be cancelled by the user;
     * handleActionResponse closes it. NewSchedulePostTask takes all form values from the
     * activity's fields when it runs, not from the dialog views.
     */
    private void sendNewScheduleRequest() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(2131493040);
        AlertDialog progressDialog = builder.create();
        runOnUiThread(() -> progressDialog.show());
        new ApiRequest().execute(new NewSchedulePostTask(), result -> handleActionResponse(progressDialog, (JSONObject) result));
    }

    /**
     * arrayList holds offset, reseller, jam and tujuan in that order, as built by fetchSchedules;
     * ScheduleListTask reads them by index.
     */
    private void sendScheduleListRequest(ArrayList arrayList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(2131493040);
        AlertDialog progressDialog = builder.create();
        runOnUiThread(() -> progressDialog.show());
        new ApiRequest().execute(new ScheduleListTask(arrayList), result -> handleListResponse(progressDialog, (JSONObject) result));
    }

    /**
     * Sends one action letter ("N", "A" or "D" from the callers here) with a schedule id. The
     * letter is passed on to handleScheduleActionResponse so a delete can also close the form.
     */
    private void sendScheduleActionRequest(String action, String id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(2131493040);
        AlertDialog progressDialog = builder.create();
        runOnUiThread(() -> progressDialog.show());
        // The callback captures action so handleScheduleActionResponse knows which letter produced
        // the reply.
        new ApiRequest().execute(new ScheduleActionTask(action, id), result -> handleScheduleActionResponse(progressDialog, action, (JSONObject) result));
    }

    /**
     * Checks a list reply and routes it to one dialog path. The branches are tested in order, so a
     * reply with "0001" and "saldo" is treated as a list even if it also holds "0101" to "0103".
     * Every branch hands its UI work to runOnUiThread, and both catches close the progress dialog.
     */
    private void handleListResponse(AlertDialog alertDialog, JSONObject response) {
        Decryptor decryptor = new Decryptor();
        try {
            // A reply without "0001" or "saldo" (missing or JSON null) goes on to the store
            // prompt, logout and fallback checks below.
            if (response != null && !response.isNull("0001") && !response.isNull("saldo")) {
                // The member row is updated before the list is redrawn. A missing level, saldo,
                // komisi, poin, nama or flashnews key throws here, and the catch closes the
                // progress dialog without the redraw.
                this.dataViewModel.update("user", userSummaryValues(response), "1");
                // dismissAndRefresh calls pendingCallback.onResult with the filters
                // ScheduleListTask stored, so the list is built on the UI thread.
                runOnUiThread(() -> dismissAndRefresh(alertDialog, response));
            } else if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
                final String title = new String(decryptor.decrypt(response.getString("0101"), ""));
                final String message = new String(decryptor.decrypt(response.getString("0102"), ""));
                final String buttonText = new String(decryptor.decrypt(response.getString("0103"), ""));
                runOnUiThread(() -> showStoreDialog(alertDialog, title, message, buttonText));
            } else if (response != null && !response.isNull("0001") && !response.isNull("0101") && !response.isNull("0102")) {
                // Only status "04" is handled in this branch; other statuses with both texts
                // present only close the progress dialog.
                if (response.getString("0001").equals("04")) {
                    final String title = new String(decryptor.decrypt(response.getString("0101"), ""));
                    final String message = new String(decryptor.decrypt(response.getString("0102"), ""));
                    runOnUiThread(() -> showLogoutDialog(alertDialog, title, message));
                } else {
                    runOnUiThread(() -> alertDialog.dismiss());
                }
            } else {
                // Any other reply, null included, ends at a generic dialog whose button goes to
                // MainActivity with the back-to-home flag.
                runOnUiThread(() -> showHomeDialog(alertDialog));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            runOnUiThread(() -> alertDialog.dismiss());
        } catch (Exception e2) {
            e2.printStackTrace();
            runOnUiThread(() -> alertDialog.dismiss());
        }
    }

    /**
     * Builds the assignment list passed to dataViewModel.update, each value quoted by
     * DatabaseUtils.sqlEscapeString, which wraps it in single quotes and doubles any inner quote.
     * Example: a nama of it's becomes nama='it''s'. A missing key throws JSONException before the
     * string is complete, so callers never update with a partial list.
     */
    private static String userSummaryValues(JSONObject response) throws JSONException {
        return "level=" + DatabaseUtils.sqlEscapeString(response.getString("level"))
                + ", saldo=" + DatabaseUtils.sqlEscapeString(response.getString("saldo"))
                + ", komisi=" + DatabaseUtils.sqlEscapeString(response.getString("komisi"))
                + ", poin=" + DatabaseUtils.sqlEscapeString(response.getString("poin"))
                + ", nama=" + DatabaseUtils.sqlEscapeString(response.getString("nama"))
                + ", flashnews=" + DatabaseUtils.sqlEscapeString(response.getString("flashnews"));
    }

    /**
     * Runs on the UI thread. pendingCallback is set in onCreate before any fetch can start, since
     * the first fetch waits for a member summary delivery.
     */
    private void dismissAndRefresh(AlertDialog alertDialog, JSONObject response) {
        alertDialog.dismiss();
        this.pendingCallback.onResult(response, this.kodeReseller, this.kodeSub, this.kodeLain);
    }

    private void showStoreDialog(AlertDialog alertDialog, String title, String message, String buttonText) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(buttonText, (dialogInterface, i) -> openStoreForError(dialogInterface, i)).show();
    }

    /**
     * Opens this app's store listing through the market scheme; when no activity handles that, the
     * ActivityNotFoundException leads to a plain view intent for the same package on the store's
     * web site.
     */
    private void openStoreForError(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        String packageName = getPackageName();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Shown for status "04"; its only button goes to the logout path.
     */
    private void showLogoutDialog(AlertDialog alertDialog, String title, String message) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(2131886580, (dialogInterface, i) -> logoutToLogin(dialogInterface, i)).show();
    }

    /**
     * Starts MainActivity with the boolean extra "logout" set to true, leaving what follows to
     * that activity.
     */
    private void logoutToLogin(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
    }

    /**
     * Fallback for a list reply that matches no known shape; the dialog has a single button.
     */
    private void showHomeDialog(AlertDialog alertDialog) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(2131886224).setMessage(2131886566).setPositiveButton(2131886340, (dialogInterface, i) -> goHome(dialogInterface, i)).show();
    }

    /**
     * Sets the global back-to-home flag before starting MainActivity, the same pair of steps as
     * goHomeFromNavigation and the "main" back path.
     */
    private void goHome(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        this.globals.setBackToHome(Boolean.TRUE);
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }

    /**
     * Reply handler for a form submit, with the same branch order as handleListResponse. "00"
     * leads to a result dialog whose OK closes the form and reloads the list, "01" to a message
     * dialog, and a reply of no known shape to an error dialog that leaves the form open.
     */
    private void handleActionResponse(AlertDialog alertDialog, JSONObject response) {
        try {
            Decryptor decryptor = new Decryptor();
            if (response != null && !response.isNull("0001") && !response.isNull("saldo")) {
                String status = response.getString("0001");
                // The member row is updated for every status in this branch, before the status is
                // read.
                this.dataViewModel.update("user", userSummaryValues(response), "1");
                try {
                    // On "00" the title comes from "1001" and the message from "0101", both
                    // decrypted. Statuses other than "00" and "01" only close the progress dialog.
                    if (status.equals("00")) {
                        // On "00" both "0101" and "1001" must be present; if either is missing,
                        // the inner catch only logs it.
                        final String message = new String(decryptor.decrypt(response.getString("0101"), ""));
                        final String title = new String(decryptor.decrypt(response.getString("1001"), ""));
                        runOnUiThread(() -> showResultDialog(alertDialog, title, message));
                    } else if (status.equals("01")) {
                        // The message falls back to a string resource when "0101" is absent or
                        // JSON null.
                        final String message = !response.isNull("0101") ? new String(decryptor.decrypt(response.getString("0101"), "")) : getApplicationContext().getString(2131886566);
                        runOnUiThread(() -> showMessageDialog(alertDialog, message));
                    } else {
                        runOnUiThread(() -> alertDialog.dismiss());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
                final String title = new String(decryptor.decrypt(response.getString("0101"), ""));
                final String message = new String(decryptor.decrypt(response.getString("0102"), ""));
                final String buttonText = new String(decryptor.decrypt(response.getString("0103"), ""));
                runOnUiThread(() -> showStoreDialogPpob(alertDialog, title, message, buttonText));
            } else if (response != null && !response.isNull("0001") && !response.isNull("0101") && !response.isNull("0102")) {
                if (response.getString("0001").equals("04")) {
                    final String title = new String(decryptor.decrypt(response.getString("0101"), ""));
                    final String message = new String(decryptor.decrypt(response.getString("0102"), ""));
                    runOnUiThread(() -> showLogoutDialogPpob(alertDialog, title, message));
                } else {
                    runOnUiThread(() -> alertDialog.dismiss());
                }
            } else {
                // Also reached when the reply is null; the message is decrypted from "0101" when
                // present, else it is the same string resource as the "01" fallback.
                final String message = (response == null || response.isNull("0101")) ? getApplicationContext().getString(2131886566) : new String(decryptor.decrypt(response.getString("0101"), ""));
                runOnUiThread(() -> showMessageDialogAlt(alertDialog, message));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            runOnUiThread(() -> alertDialog.dismiss());
        }
    }

    /**
     * Store prompt for a submit reply; behaves like showStoreDialog.
     */
    private void showStoreDialogPpob(AlertDialog alertDialog, String title, String message, String buttonText) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(buttonText, (dialogInterface, i) -> openStoreForPpob(dialogInterface, i)).show();
    }

    /**
     * Same two-step store opening as openStoreForError.
     */
    private void openStoreForPpob(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        String packageName = getPackageName();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Logout prompt for a submit reply with status "04".
     */
    private void showLogoutDialogPpob(AlertDialog alertDialog, String title, String message) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(2131886580, (dialogInterface, i) -> logoutToLoginPpob(dialogInterface, i)).show();
    }

    /**
     * Same steps as logoutToLogin.
     */
    private void logoutToLoginPpob(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
    }

    /**
     * Error dialog for a submit reply of no known shape; OK only closes it, so the form is still
     * showing for another try.
     */
    private void showMessageDialogAlt(AlertDialog alertDialog, String message) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(2131886236).setMessage(message).setPositiveButton("OK", (dialogInterface, i) -> cancelDialogC(dialogInterface, i)).show();
    }

    /**
     * Reply handler for the action letters, with the same branches as handleActionResponse. Only
     * the "00" path differs: it passes action on so the dialog's OK can also close the form after
     * "D".
     */
    private void handleScheduleActionResponse(AlertDialog alertDialog, String action, JSONObject response) {
        try {
            Decryptor decryptor = new Decryptor();
            if (response != null && !response.isNull("0001") && !response.isNull("saldo")) {
                String status = response.getString("0001");
                this.dataViewModel.update("user", userSummaryValues(response), "1");
                try {
                    if (status.equals("00")) {
                        final String message = new String(decryptor.decrypt(response.getString("0101"), ""));
                        final String title = new String(decryptor.decrypt(response.getString("1001"), ""));
                        // Title from "1001" and message from "0101", as in handleActionResponse.
                        runOnUiThread(() -> showActionResultDialog(alertDialog, title, message, action));
                    } else if (status.equals("01")) {
                        final String message = !response.isNull("0101") ? new String(decryptor.decrypt(response.getString("0101"), "")) : getApplicationContext().getString(2131886566);
                        runOnUiThread(() -> showMessageDialogCancel(alertDialog, message));
                    } else {
                        runOnUiThread(() -> alertDialog.dismiss());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (response != null && !response.isNull("0101") && !response.isNull("0102") && !response.isNull("0103")) {
                final String title = new String(decryptor.decrypt(response.getString("0101"), ""));
                final String message = new String(decryptor.decrypt(response.getString("0102"), ""));
                final String buttonText = new String(decryptor.decrypt(response.getString("0103"), ""));
                runOnUiThread(() -> showStoreDialogUpdate(alertDialog, title, message, buttonText));
            } else if (response != null && !response.isNull("0001") && !response.isNull("0101") && !response.isNull("0102")) {
                if (response.getString("0001").equals("04")) {
                    final String title = new String(decryptor.decrypt(response.getString("0101"), ""));
                    final String message = new String(decryptor.decrypt(response.getString("0102"), ""));
                    runOnUiThread(() -> showLogoutDialogUpdate(alertDialog, title, message));
                } else {
                    runOnUiThread(() -> alertDialog.dismiss());
                }
            } else {
                // A null reply lands here too and shows the string-resource message.
                final String message = (response == null || response.isNull("0101")) ? getApplicationContext().getString(2131886566) : new String(decryptor.decrypt(response.getString("0101"), ""));
                runOnUiThread(() -> showMessageDialogCancelAlt(alertDialog, message));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            runOnUiThread(() -> alertDialog.dismiss());
        }
    }

    /**
     * Store prompt for an action reply; behaves like showStoreDialog.
     */
    private void showStoreDialogUpdate(AlertDialog alertDialog, String title, String message, String buttonText) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(buttonText, (dialogInterface, i) -> openStoreForUpdate(dialogInterface, i)).show();
    }

    /**
     * Same two-step store opening as openStoreForError.
     */
    private void openStoreForUpdate(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        String packageName = getPackageName();
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Logout prompt for an action reply with status "04".
     */
    private void showLogoutDialogUpdate(AlertDialog alertDialog, String title, String message) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(2131886580, (dialogInterface, i) -> logoutToLoginUpdate(dialogInterface, i)).show();
    }

    /**
     * Same steps as logoutToLogin.
     */
    private void logoutToLoginUpdate(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("logout", true);
        startActivity(intent);
    }

    /**
     * Error dialog for an action reply of no known shape; OK only closes it.
     */
    private void showMessageDialogCancelAlt(AlertDialog alertDialog, String message) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(2131886236).setMessage(message).setPositiveButton("OK", (dialogInterface, i) -> cancelDialogE(dialogInterface, i)).show();
    }

    /**
     * Starts a list request. count is the offset as text, "0" for the first page, and the three
     * filter values go in slots 1 to 3. searchByTujuan uses the reseller slot: a query abc becomes
     * ["0", "tujuan=abc", "", ""].
     */
    public void fetchSchedules(String count, String reseller, String jam, String tujuan) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(count);
        arrayList.add(reseller);
        arrayList.add(jam);
        arrayList.add(tujuan);
        sendScheduleListRequest(arrayList);
    }

    /**
     * Builds the list from a checked reply, on the UI thread. The code reads "1001" as the overall
     * row count and "0110" as the rows delivered so far, which is also the next offset. Example:
     * "1001" 45 and "0110" 20 rebuild the list with 20 rows and a paging row, since 0 < 20 < 45; a
     * later reply with "0110" 45 appends its rows and adds no paging row, since 45 is not below
     * 45.
     */
    @Override
    public void onResult(JSONObject response, String reseller, String jam, String tujuanFilter) {
        // total stays 0 on the empty path, so no paging row is added there.
        int total = 0;
        try {
            // The empty path is taken when ApiHelper.isJsonArray rejects the "0101" string or
            // "1001" is not positive; a missing key throws JSONException into the catch below
            // instead.
            if (!new ApiHelper().isJsonArray(response.getString("0101")) || response.getInt("1001") <= 0) {
                // Back to 0, so the new empty adapter is attached below, even after paging.
                this.totalCount = 0;
                this.items = new ArrayList();
                this.listAdapter = new ScheduleAdapter(this, this.items);
                ((TextView) findViewById(2131296715)).setText(getString(2131886561));
            } else {
                // The status text view shows the server's "0111" text here and a string resource
                // on the empty path.
                String statusText = response.getString("0111");
                total = response.getInt("1001");
                // totalCount is read before the rebuild test, so the test below uses this reply's
                // count.
                this.totalCount = response.getInt("0110");
                ((TextView) findViewById(2131296715)).setText(statusText);
                // Up to 20 rows the list is rebuilt; above that new rows are appended
                if (this.totalCount <= 20) {
                    this.items = new ArrayList();
                    this.listAdapter = new ScheduleAdapter(this, this.items);
                    this.shownCount = 0;
                }
                // Each row object must hold every key read below; a missing one throws, stops the
                // loop and leaves the rows already added in items.
                JSONArray jsonArray = response.getJSONArray("0101");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject row = jsonArray.getJSONObject(i);
                        HashMap hashMap = new HashMap();
                        // The server's "id" is stored under "iddata", the key the popup actions
                        // and the paging row use.
                        hashMap.put("iddata", row.getString("id"));
                        hashMap.put("kodereseller", row.getString("kode_reseller"));
                        hashMap.put("keterangan", row.getString("infotujuan"));
                        hashMap.put("pesancp", row.getString("infotujuan"));
                        hashMap.put("jenisjadwal", row.getString("jenistxt"));
                        hashMap.put("waktujadwal", row.getString("infowaktu"));
                        hashMap.put("jenis", row.getString("jenis"));
                        hashMap.put("frekuensi", row.getString("frekuensi"));
                        hashMap.put("tanggal", row.getString("tanggal"));
                        hashMap.put("tgl", row.getString("tgl"));
                        hashMap.put("hari", row.getString("hari"));
                        hashMap.put("status", row.getString("status"));
                        hashMap.put("kodeproduk", row.getString("kodeproduk"));
                        hashMap.put("tujuan", row.getString("tujuan"));
                        hashMap.put("qty", row.getString("qty"));
                        hashMap.put("enduser", row.getString("enduser"));
                        hashMap.put("namaproduk", row.getString("namaproduk"));
                        hashMap.put("namaprovider", row.getString("namaprovider"));
                        hashMap.put("descnotujuan", row.getString("descnotujuan"));
                        hashMap.put("textnoenduser", row.getString("textnoenduser"));
                        hashMap.put("textqty", row.getString("textqty"));
                        this.items.add(hashMap);
                    }
                }
            }
        } catch (JSONException e) {
            // After a failed parse the method still goes on to attach listeners and refresh the
            // list with whatever items holds.
            e.printStackTrace();
        }
        // Looked up on each reply rather than kept from onCreate.
        this.listView = (ListView) findViewById(2131297001);
        int count = this.totalCount;
        // The paging row is added only while the delivered count is positive and below the total.
        if (count > 0 && count < total) {
            // The paging row carries every key a data row has, plus "keterangan2", all "" except
            // "jenisjadwal", which holds a string resource, so code reading the map by key gets
            // text rather than null.
            HashMap showMore = new HashMap();
            showMore.put("iddata", "showmore");
            showMore.put("kodereseller", "");
            showMore.put("keterangan", "");
            showMore.put("keterangan2", "");
            showMore.put("pesancp", "");
            showMore.put("jenisjadwal", getString(2131886700));
            showMore.put("waktujadwal", "");
            showMore.put("jenis", "");
            showMore.put("frekuensi", "");
            showMore.put("tanggal", "");
            showMore.put("tgl", "");
            showMore.put("hari", "");
            showMore.put("status", "");
            showMore.put("kodeproduk", "");
            showMore.put("tujuan", "");
            showMore.put("qty", "");
            showMore.put("enduser", "");
            showMore.put("namaproduk", "");
            showMore.put("namaprovider", "");
            showMore.put("descnotujuan", "");
            showMore.put("textnoenduser", "");
            showMore.put("textqty", "");
            this.items.add(showMore);
        }
        // On the append path this notifies the adapter already attached to listView; on the
        // rebuild path it is a fresh adapter that the setAdapter call below attaches.
        this.listAdapter.notifyDataSetChanged();
        // Long press copies the row text; returning true there keeps the tap handler from also
        // running.
        this.listView.setOnItemLongClickListener((adapterView, view, position, id) -> copyItemText(adapterView, view, position, id));
        // Reinstalled on every reply so the tap handler holds this reply's filter values.
        this.listView.setOnItemClickListener((adapterView, view, position, id) -> onItemClick(reseller, jam, tujuanFilter, adapterView, view, position, id));
        // Only a rebuilt list gets setAdapter; after a paged append the same adapter and list
        // object stay in place and grow without a new setAdapter call.
        if (this.totalCount <= 20) {
            this.listView.setAdapter(this.listAdapter);
        }
    }

    /**
     * Copies the text of one text view of the pressed row to the clipboard under the label
     * "dikopi" and confirms with a toast naming the text.
     */
    private boolean copyItemText(AdapterView adapterView, View view, int i, long j) {
        String text = ((TextView) view.findViewById(2131297261)).getText().toString();
        ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("dikopi", text));
        Toast.makeText(getApplicationContext(), text + " " + getApplicationContext().getString(2131886211), Toast.LENGTH_SHORT).show();
        return true;
    }

    /**
     * Stores the row's id in scheduleId and sends action "D" for it.
     */
    private void confirmDelete(HashMap hashMap, DialogInterface dialogInterface, int i) {
        sendScheduleActionRequest("D", this.scheduleId = (String) hashMap.get("iddata"));
    }

    /**
     * Inflates the toolbar menu and sets up its SearchView with one color resource for text and
     * hint. Both query listeners return false, which leaves the default handling to SearchView: a
     * submitted query goes out as a search intent described by this activity's searchable info,
     * and onSessionChanged reads such an intent's "query" extra.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623966, menu);
        SearchManager searchManager = (SearchManager) getSystemService("search");
        SearchView searchView = (SearchView) menu.findItem(2131297338).getActionView();
        // Integer.MAX_VALUE lifts SearchView's width cap so the expanded field can take the whole
        // toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        EditText editText = (EditText) searchView.findViewById(2131297347);
        editText.setHintTextColor(ContextCompat.getColor(this, 2131100491));
        editText.setTextColor(ContextCompat.getColor(this, 2131100491));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getString(2131886680));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    /**
     * Shared by the two form spinners, told apart by view id: the weekday spinner sets hariValue
     * and the day spinner tglValue to position plus one. Example: position 0 gives "1"; position
     * 27 on the day spinner gives "28". It also runs for the starting selection set in
     * showTransactionDialog, writing the same value back.
     */
    @Override
    public void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        Spinner spinner = (Spinner) adapterView;
        // The displayed item view of either spinner is recolored with the same color resource on
        // each choice.
        if (spinner.getId() == 2131297416) {
            ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(2131100497));
            this.hariValue = String.valueOf(i + 1);
        } else if (spinner.getId() == 2131297417) {
            ((TextView) adapterView.getChildAt(0)).setTextColor(getResources().getColor(2131100497));
            this.tglValue = String.valueOf(i + 1);
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }

    /**
     * One toolbar item reloads the first page with no filters; another expands the bottom sheet,
     * state 3 being BottomSheetBehavior.STATE_EXPANDED; all other items go to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != 2131297304) {
            if (itemId != 2131297469) {
                return super.onOptionsItemSelected(menuItem);
            }
            this.bottomSheet.setState(3);
            return true;
        }
        fetchSchedules("0", "", "", "");
        return true;
    }

    /**
     * Background request for one page of the list. Besides building the request, call() stores the
     * three filter values on the activity for dismissAndRefresh. Cell id, area code and operator
     * codes are added only when both location and phone state permissions are granted and the
     * phone type is 1, TelephonyManager.PHONE_TYPE_GSM; otherwise cid and lac go out as "0" and
     * mcc and mnc as "".
     */
    class ScheduleListTask implements Callable {
        private ArrayList params;

        public ScheduleListTask(ArrayList arrayList) {
            this.params = arrayList;
        }

        @Override
        public JSONObject call() {
            String memberId = JadwalTrxActivity.this.session.getMemberId();
            ArrayList arrayList = this.params;
            ApiHelper apiHelper = new ApiHelper();
            // The "regID" preference is null when never stored; it is passed on as it is.
            String regId = PreferenceManager.getDefaultSharedPreferences(JadwalTrxActivity.this.getApplicationContext()).getString("regID", null);
            // Written from the task's thread and read back in dismissAndRefresh on the UI thread.
            JadwalTrxActivity.this.kodeReseller = (String) arrayList.get(1);
            JadwalTrxActivity.this.kodeSub = (String) arrayList.get(2);
            JadwalTrxActivity.this.kodeLain = (String) arrayList.get(3);
            String mcc = "";
            String mnc = "";
            int cid = 0;
            int lac = 0;
            if (ContextCompat.checkSelfPermission(JadwalTrxActivity.this.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0 && ContextCompat.checkSelfPermission(JadwalTrxActivity.this.getApplicationContext(), "android.permission.READ_PHONE_STATE") == 0) {
                TelephonyManager telephonyManager = (TelephonyManager) JadwalTrxActivity.this.getSystemService("phone");
                if (telephonyManager.getPhoneType() == 1) {
                    String networkOperator = telephonyManager.getNetworkOperator();
                    if (networkOperator != null && !networkOperator.equals("")) {
                        GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                        if (gsmCellLocation != null) {
                            cid = gsmCellLocation.getCid();
                            // Masking keeps the low 16 bits: a getLac() of -1 becomes 65535.
                            lac = gsmCellLocation.getLac() & 0xffff;
                            // The first three characters of the operator text are taken as mcc and
                            // the rest as mnc: "12345" gives "123" and "45". A shorter text leaves
                            // both "".
                            if (networkOperator.length() >= 3) {
                                mcc = networkOperator.substring(0, 3);
                                mnc = networkOperator.substring(3);
                            }
                        }
                    }
                }
            }
            String cidText = Integer.toString(cid);
            String lacText = Integer.toString(lac);
            String offset = (String) arrayList.get(0);
            JadwalTrxActivity jadwalTrxActivity = JadwalTrxActivity.this;
            // Plain values go to ApiHelper.sendRequest with the request name "jdwl"; any
            // encryption is up to that method.
            return apiHelper.sendRequest(memberId, regId, "jdwl", offset, jadwalTrxActivity.kodeReseller, jadwalTrxActivity.kodeSub, jadwalTrxActivity.kodeLain, cidText, lacText, mcc, mnc);
        }
    }


    /**
     * Result dialog after a "00" submit reply.
     */
    private void showResultDialog(AlertDialog alertDialog, String title, String message) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", (dialogInterface, i) -> refreshAfterSuccess(dialogInterface, i)).show();
    }

    /**
     * OK closes the result, then the form, then reloads the first page without filters.
     * currentDialog is set here because a submit can only start from the form's own button.
     */
    private void refreshAfterSuccess(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        currentDialog.dismiss();
        fetchSchedules("0", "", "", "");
    }

    private void showMessageDialog(AlertDialog alertDialog, String message) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(2131886236).setMessage(message).setPositiveButton("OK", (dialogInterface, i) -> cancelDialogF(dialogInterface, i)).show();
    }

    /**
     * Result dialog after a "00" action reply; the action letter rides along to
     * afterActionDismiss.
     */
    private void showActionResultDialog(AlertDialog alertDialog, String title, String message, String action) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", (dialogInterface, i) -> afterActionDismiss(action, dialogInterface, i)).show();
    }

    /**
     * For "D" the form, if one was ever opened, is closed as well; every action then reloads the
     * first page without filters. currentDialog is null when the action came from the list popup
     * before any form existed.
     */
    private void afterActionDismiss(String action, DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        if (action.equals("D")) {
            Dialog dialog = currentDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        fetchSchedules("0", "", "", "");
    }

    /**
     * Message dialog for an action reply with status "01".
     */
    private void showMessageDialogCancel(AlertDialog alertDialog, String message) {
        alertDialog.dismiss();
        new AlertDialog.Builder(this).setTitle(2131886236).setMessage(message).setPositiveButton("OK", (dialogInterface, i) -> cancelDialogD(dialogInterface, i)).show();
    }

    /**
     * Dialog button handlers that only cancel their dialog.
     */
    private static void cancelDialogB(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    private static void cancelDialogC(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    private static void cancelDialogE(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    private static void cancelDialogD(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded sheet, state 4 being
        // BottomSheetBehavior.STATE_COLLAPSED, then honors the "main" back target, and only then
        // falls back to the default.
        if (this.sheetExpanded) {
            this.bottomSheet.setState(4);
        } else if (this.backTarget.equals("main")) {
            this.globals.setBackToHome(Boolean.TRUE);
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets up the toolbar, the member summary observer, the menu tiles, the bottom sheet and the
     * form's adapters and formats, and opens a form at once when the launching intent asks for
     * one. No list request is sent here; the first one waits for onSessionChanged.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492912);
        Toolbar toolbar = (Toolbar) findViewById(2131297546);
        setSupportActionBar(toolbar);
        // The application object is cast to GlobalVariables; the current-activity reference is set
        // again in onResume.
        this.globals = (GlobalVariables) getApplicationContext();
        this.globals.setCurrentActivity(this);
        this.settings = new setting(this);
        toolbar.setNavigationIcon(2131689596);
        toolbar.setNavigationOnClickListener(view -> goHomeFromNavigation(view));
        Intent intent = getIntent();
        // A missing "back" extra, or any other value, leaves backTarget at "".
        if (intent.getStringExtra("back") != null && intent.getStringExtra("back").equals("main")) {
            this.backTarget = "main";
        }
        // A search launch must be able to trigger the first fetch, so firstFetchDone is cleared
        // here.
        if ("android.intent.action.SEARCH".equals(intent.getAction())) {
            this.firstFetchDone = false;
        }
        this.dataViewModel = new ViewModelProvider(this).get(DataViewModel.class);
        // LiveData calls the observer only once the activity is at least started, so
        // onSessionChanged runs after onCreate has set pendingCallback and filled menuItems, which
        // it depends on.
        this.dataViewModel.getSummary().observe(this, memberSummary -> onSessionChanged(intent, memberSummary));
        // MenuRouter gets the MemberSummary object that session holds at this point.
        this.menuRouter = new MenuRouter(this, this.session, "1");
        this.menuItems = new ArrayList();
        ((RequestBuilder) Glide.with(this).load(2131689661).override(144, 144)).into((ImageView) findViewById(2131296740));
        // Each tile loads its icon at 144 by 144 pixels and registers a MenuItem2 with its code
        // and tag; its click handler passes the same code to menuRouter.open.
        LinearLayout linearLayout4 = (LinearLayout) findViewById(2131297055);
        linearLayout4.setOnClickListener(view -> onMenu445876Click(view));
        this.menuItems.add(new MenuItem2("445876", "", linearLayout4));
        ((RequestBuilder) Glide.with(this).load(2131689662).override(144, 144)).into((ImageView) findViewById(2131296750));
        LinearLayout linearLayout5 = (LinearLayout) findViewById(2131297065);
        linearLayout5.setOnClickListener(view -> onMenu445897Click(view));
        this.menuItems.add(new MenuItem2("445897", "", linearLayout5));
        ((RequestBuilder) Glide.with(this).load(2131689663).override(144, 144)).into((ImageView) findViewById(2131296748));
        LinearLayout linearLayout6 = (LinearLayout) findViewById(2131297063);
        linearLayout6.setOnClickListener(view -> onMenu445894Click(view));
        this.menuItems.add(new MenuItem2("445894", "", linearLayout6));
        ((RequestBuilder) Glide.with(this).load(2131689664).override(144, 144)).into((ImageView) findViewById(2131296749));
        LinearLayout linearLayout7 = (LinearLayout) findViewById(2131297064);
        linearLayout7.setOnClickListener(view -> onMenu445895Click(view));
        this.menuItems.add(new MenuItem2("445895", "", linearLayout7));
        ((RequestBuilder) Glide.with(this).load(2131689665).override(144, 144)).into((ImageView) findViewById(2131296747));
        LinearLayout linearLayout8 = (LinearLayout) findViewById(2131297062);
        linearLayout8.setOnClickListener(view -> onMenu445893Click(view));
        this.menuItems.add(new MenuItem2("445893", "", linearLayout8));
        ((RequestBuilder) Glide.with(this).load(2131689666).override(144, 144)).into((ImageView) findViewById(2131296744));
        LinearLayout linearLayout9 = (LinearLayout) findViewById(2131297059);
        linearLayout9.setOnClickListener(view -> onMenu445885Click(view));
        this.menuItems.add(new MenuItem2("445885", "", linearLayout9));
        ((RequestBuilder) Glide.with(this).load(2131689667).override(144, 144)).into((ImageView) findViewById(2131296760));
        LinearLayout linearLayout10 = (LinearLayout) findViewById(2131297075);
        linearLayout10.setOnClickListener(view -> onMenu445909Click(view));
        this.menuItems.add(new MenuItem2("445909", "", linearLayout10));
        ((RequestBuilder) Glide.with(this).load(2131689668).override(144, 144)).into((ImageView) findViewById(2131296752));
        LinearLayout linearLayout11 = (LinearLayout) findViewById(2131297067);
        linearLayout11.setOnClickListener(view -> onMenu445899Click(view));
        this.menuItems.add(new MenuItem2("445899", "", linearLayout11));
        ((RequestBuilder) Glide.with(this).load(2131689669).override(144, 144)).into((ImageView) findViewById(2131296761));
        LinearLayout linearLayout12 = (LinearLayout) findViewById(2131297076);
        linearLayout12.setOnClickListener(view -> onMenu445910Click(view));
        this.menuItems.add(new MenuItem2("445910", "", linearLayout12));
        ((RequestBuilder) Glide.with(this).load(2131689670).override(144, 144)).into((ImageView) findViewById(2131296759));
        LinearLayout linearLayout13 = (LinearLayout) findViewById(2131297074);
        linearLayout13.setOnClickListener(view -> onMenu445908Click(view));
        this.menuItems.add(new MenuItem2("445908", "", linearLayout13));
        ((RequestBuilder) Glide.with(this).load(2131689671).override(144, 144)).into((ImageView) findViewById(2131296738));
        LinearLayout linearLayout14 = (LinearLayout) findViewById(2131297053);
        linearLayout14.setOnClickListener(view -> onMenu445873Click(view));
        this.menuItems.add(new MenuItem2("445873", "", linearLayout14));
        ((RequestBuilder) Glide.with(this).load(2131689672).override(144, 144)).into((ImageView) findViewById(2131296741));
        LinearLayout linearLayout15 = (LinearLayout) findViewById(2131297056);
        linearLayout15.setOnClickListener(view -> onMenu445878Click(view));
        this.menuItems.add(new MenuItem2("445878", "", linearLayout15));
        ((RequestBuilder) Glide.with(this).load(2131689673).override(144, 144)).into((ImageView) findViewById(2131296739));
        LinearLayout linearLayout16 = (LinearLayout) findViewById(2131297054);
        linearLayout16.setOnClickListener(view -> onMenu445875Click(view));
        this.menuItems.add(new MenuItem2("445875", "", linearLayout16));
        ((RequestBuilder) Glide.with(this).load(2131689674).override(144, 144)).into((ImageView) findViewById(2131296732));
        LinearLayout linearLayout17 = (LinearLayout) findViewById(2131297047);
        linearLayout17.setOnClickListener(view -> onMenu445867Click(view));
        this.menuItems.add(new MenuItem2("445867", "", linearLayout17));
        ((RequestBuilder) Glide.with(this).load(2131689675).override(144, 144)).into((ImageView) findViewById(2131296758));
        LinearLayout linearLayout18 = (LinearLayout) findViewById(2131297073);
        linearLayout18.setOnClickListener(view -> onMenu445907Click(view));
        this.menuItems.add(new MenuItem2("445907", "", linearLayout18));
        ((RequestBuilder) Glide.with(this).load(2131689531).override(144, 144)).into((ImageView) findViewById(2131296731));
        LinearLayout linearLayout19 = (LinearLayout) findViewById(2131297046);
        linearLayout19.setOnClickListener(view -> onMenu445866Click(view));
        this.menuItems.add(new MenuItem2("445866", "", linearLayout19));
        ((RequestBuilder) Glide.with(this).load(2131689532).override(144, 144)).into((ImageView) findViewById(2131296743));
        LinearLayout linearLayout20 = (LinearLayout) findViewById(2131297058);
        linearLayout20.setOnClickListener(view -> onMenu445880Click(view));
        this.menuItems.add(new MenuItem2("445880", "", linearLayout20));
        ((RequestBuilder) Glide.with(this).load(2131689533).override(144, 144)).into((ImageView) findViewById(2131296742));
        LinearLayout linearLayout21 = (LinearLayout) findViewById(2131297057);
        linearLayout21.setOnClickListener(view -> onMenu445879Click(view));
        this.menuItems.add(new MenuItem2("445879", "", linearLayout21));
        ((RequestBuilder) Glide.with(this).load(2131689534).override(144, 144)).into((ImageView) findViewById(2131296768));
        LinearLayout linearLayout22 = (LinearLayout) findViewById(2131297083);
        linearLayout22.setOnClickListener(view -> onMenu445921Click(view));
        this.menuItems.add(new MenuItem2("445921", "", linearLayout22));
        ((RequestBuilder) Glide.with(this).load(2131689535).override(144, 144)).into((ImageView) findViewById(2131296769));
        LinearLayout linearLayout23 = (LinearLayout) findViewById(2131297084);
        linearLayout23.setOnClickListener(view -> onMenu445922Click(view));
        this.menuItems.add(new MenuItem2("445922", "", linearLayout23));
        ((RequestBuilder) Glide.with(this).load(2131689536).override(144, 144)).into((ImageView) findViewById(2131296778));
        LinearLayout linearLayout24 = (LinearLayout) findViewById(2131297093);
        linearLayout24.setOnClickListener(view -> onMenu445931Click(view));
        this.menuItems.add(new MenuItem2("445931", "", linearLayout24));
        ((RequestBuilder) Glide.with(this).load(2131689505).override(144, 144)).into((ImageView) findViewById(2131296765));
        LinearLayout linearLayout25 = (LinearLayout) findViewById(2131297080);
        linearLayout25.setOnClickListener(view -> onMenu445918Click(view));
        this.menuItems.add(new MenuItem2("445918", "", linearLayout25));
        ((RequestBuilder) Glide.with(this).load(2131689506).override(144, 144)).into((ImageView) findViewById(2131296766));
        LinearLayout linearLayout26 = (LinearLayout) findViewById(2131297081);
        linearLayout26.setOnClickListener(view -> onMenu445919Click(view));
        this.menuItems.add(new MenuItem2("445919", "", linearLayout26));
        ((RequestBuilder) Glide.with(this).load(2131689507).override(144, 144)).into((ImageView) findViewById(2131296756));
        LinearLayout linearLayout27 = (LinearLayout) findViewById(2131297071);
        linearLayout27.setOnClickListener(view -> onMenu445903Click(view));
        this.menuItems.add(new MenuItem2("445903", "", linearLayout27));
        ((RequestBuilder) Glide.with(this).load(2131689509).override(144, 144)).into((ImageView) findViewById(2131296757));
        LinearLayout linearLayout28 = (LinearLayout) findViewById(2131297072);
        linearLayout28.setOnClickListener(view -> onMenu445905Click(view));
        this.menuItems.add(new MenuItem2("445905", "", linearLayout28));
        ((RequestBuilder) Glide.with(this).load(2131689508).override(144, 144)).into((ImageView) findViewById(2131296754));
        LinearLayout linearLayout29 = (LinearLayout) findViewById(2131297069);
        linearLayout29.setOnClickListener(view -> onMenu445901Click(view));
        this.menuItems.add(new MenuItem2("445901", "", linearLayout29));
        ((RequestBuilder) Glide.with(this).load(2131689510).override(144, 144)).into((ImageView) findViewById(2131296735));
        LinearLayout linearLayout30 = (LinearLayout) findViewById(2131297050);
        linearLayout30.setOnClickListener(view -> onMenu445870Click(view));
        this.menuItems.add(new MenuItem2("445870", "", linearLayout30));
        ((RequestBuilder) Glide.with(this).load(2131689511).override(144, 144)).into((ImageView) findViewById(2131296733));
        LinearLayout linearLayout31 = (LinearLayout) findViewById(2131297048);
        linearLayout31.setOnClickListener(view -> onMenu445868Click(view));
        this.menuItems.add(new MenuItem2("445868", "", linearLayout31));
        ((RequestBuilder) Glide.with(this).load(2131689512).override(144, 144)).into((ImageView) findViewById(2131296734));
        LinearLayout linearLayout32 = (LinearLayout) findViewById(2131297049);
        linearLayout32.setOnClickListener(view -> onMenu445869Click(view));
        this.menuItems.add(new MenuItem2("445869", "", linearLayout32));
        ((RequestBuilder) Glide.with(this).load(2131689513).override(144, 144)).into((ImageView) findViewById(2131296755));
        LinearLayout linearLayout33 = (LinearLayout) findViewById(2131297070);
        linearLayout33.setOnClickListener(view -> onMenu445902Click(view));
        this.menuItems.add(new MenuItem2("445902", "", linearLayout33));
        ((RequestBuilder) Glide.with(this).load(2131689523).override(144, 144)).into((ImageView) findViewById(2131296772));
        LinearLayout linearLayout34 = (LinearLayout) findViewById(2131297087);
        linearLayout34.setOnClickListener(view -> onMenu445925Click(view));
        this.menuItems.add(new MenuItem2("445925", "", linearLayout34));
        ((RequestBuilder) Glide.with(this).load(2131689525).override(144, 144)).into((ImageView) findViewById(2131296774));
        LinearLayout linearLayout35 = (LinearLayout) findViewById(2131297089);
        linearLayout35.setOnClickListener(view -> onMenu445927Click(view));
        // One of two tiles with a non-empty tag; applyMenuFilter hides it when the member's filter
        // code matches.
        this.menuItems.add(new MenuItem2("445927", "|PPOB GAS|", linearLayout35));
        ((RequestBuilder) Glide.with(this).load(2131689524).override(144, 144)).into((ImageView) findViewById(2131296773));
        LinearLayout linearLayout36 = (LinearLayout) findViewById(2131297088);
        linearLayout36.setOnClickListener(view -> onMenu445926Click(view));
        this.menuItems.add(new MenuItem2("445926", "|PPOB TV|", linearLayout36));
        ((RequestBuilder) Glide.with(this).load(2131689527).override(144, 144)).into((ImageView) findViewById(2131296776));
        LinearLayout linearLayout37 = (LinearLayout) findViewById(2131297091);
        linearLayout37.setOnClickListener(view -> onMenu445929Click(view));
        this.menuItems.add(new MenuItem2("445929", "", linearLayout37));
        ((RequestBuilder) Glide.with(this).load(2131689526).override(144, 144)).into((ImageView) findViewById(2131296775));
        LinearLayout linearLayout38 = (LinearLayout) findViewById(2131297090);
        linearLayout38.setOnClickListener(view -> onMenu445928Click(view));
        this.menuItems.add(new MenuItem2("445928", "", linearLayout38));
        ((RequestBuilder) Glide.with(this).load(2131689514).override(144, 144)).into((ImageView) findViewById(2131296753));
        LinearLayout linearLayout39 = (LinearLayout) findViewById(2131297068);
        linearLayout39.setOnClickListener(view -> onMenu445900Click(view));
        this.menuItems.add(new MenuItem2("445900", "", linearLayout39));
        ((RequestBuilder) Glide.with(this).load(2131689515).override(144, 144)).into((ImageView) findViewById(2131296751));
        LinearLayout linearLayout40 = (LinearLayout) findViewById(2131297066);
        linearLayout40.setOnClickListener(view -> onMenu445898Click(view));
        this.menuItems.add(new MenuItem2("445898", "", linearLayout40));
        ((RequestBuilder) Glide.with(this).load(2131689516).override(144, 144)).into((ImageView) findViewById(2131296764));
        LinearLayout linearLayout41 = (LinearLayout) findViewById(2131297079);
        linearLayout41.setOnClickListener(view -> onMenu445917Click(view));
        this.menuItems.add(new MenuItem2("445917", "", linearLayout41));
        ((RequestBuilder) Glide.with(this).load(2131689517).override(144, 144)).into((ImageView) findViewById(2131296763));
        LinearLayout linearLayout42 = (LinearLayout) findViewById(2131297078);
        linearLayout42.setOnClickListener(view -> onMenu445916Click(view));
        this.menuItems.add(new MenuItem2("445916", "", linearLayout42));
        ((RequestBuilder) Glide.with(this).load(2131689518).override(144, 144)).into((ImageView) findViewById(2131296762));
        LinearLayout linearLayout43 = (LinearLayout) findViewById(2131297077);
        linearLayout43.setOnClickListener(view -> onMenu445915Click(view));
        this.menuItems.add(new MenuItem2("445915", "", linearLayout43));
        ((RequestBuilder) Glide.with(this).load(2131689519).override(144, 144)).into((ImageView) findViewById(2131296736));
        LinearLayout linearLayout44 = (LinearLayout) findViewById(2131297051);
        linearLayout44.setOnClickListener(view -> onMenu445871Click(view));
        this.menuItems.add(new MenuItem2("445871", "", linearLayout44));
        ((RequestBuilder) Glide.with(this).load(2131689520).override(144, 144)).into((ImageView) findViewById(2131296737));
        LinearLayout linearLayout45 = (LinearLayout) findViewById(2131297052);
        linearLayout45.setOnClickListener(view -> onMenu445872Click(view));
        this.menuItems.add(new MenuItem2("445872", "", linearLayout45));
        ((RequestBuilder) Glide.with(this).load(2131689521).override(144, 144)).into((ImageView) findViewById(2131296770));
        LinearLayout linearLayout46 = (LinearLayout) findViewById(2131297085);
        linearLayout46.setOnClickListener(view -> onMenu445923Click(view));
        this.menuItems.add(new MenuItem2("445923", "", linearLayout46));
        ((RequestBuilder) Glide.with(this).load(2131689522).override(144, 144)).into((ImageView) findViewById(2131296771));
        LinearLayout linearLayout47 = (LinearLayout) findViewById(2131297086);
        linearLayout47.setOnClickListener(view -> onMenu445924Click(view));
        this.menuItems.add(new MenuItem2("445924", "", linearLayout47));
        ((RequestBuilder) Glide.with(this).load(2131689530).override(144, 144)).into((ImageView) findViewById(2131296777));
        LinearLayout linearLayout48 = (LinearLayout) findViewById(2131297092);
        linearLayout48.setOnClickListener(view -> onMenu445930Click(view));
        this.menuItems.add(new MenuItem2("445930", "", linearLayout48));
        ((RequestBuilder) Glide.with(this).load(2131689528).override(144, 144)).into((ImageView) findViewById(2131296746));
        LinearLayout linearLayout49 = (LinearLayout) findViewById(2131297061);
        linearLayout49.setOnClickListener(view -> onMenu445891Click(view));
        this.menuItems.add(new MenuItem2("445891", "", linearLayout49));
        ((RequestBuilder) Glide.with(this).load(2131689504).override(144, 144)).into((ImageView) findViewById(2131296745));
        LinearLayout linearLayout50 = (LinearLayout) findViewById(2131297060);
        linearLayout50.setOnClickListener(view -> onMenu445886Click(view));
        this.menuItems.add(new MenuItem2("445886", "", linearLayout50));
        ((RequestBuilder) Glide.with(this).load(2131689529).override(144, 144)).into((ImageView) findViewById(2131296767));
        LinearLayout linearLayout51 = (LinearLayout) findViewById(2131297082);
        linearLayout51.setOnClickListener(view -> onMenu445920Click(view));
        this.menuItems.add(new MenuItem2("445920", "", linearLayout51));
        ((RequestBuilder) Glide.with(this).load(2131689537).override(144, 144)).into((ImageView) findViewById(2131296779));
        LinearLayout linearLayout52 = (LinearLayout) findViewById(2131297094);
        linearLayout52.setOnClickListener(view -> onMenu445933Click(view));
        this.menuItems.add(new MenuItem2("445933", "", linearLayout52));
        ((RequestBuilder) Glide.with(this).load(2131689538).override(144, 144)).into((ImageView) findViewById(2131296787));
        LinearLayout linearLayout53 = (LinearLayout) findViewById(2131297102);
        linearLayout53.setOnClickListener(view -> onMenu445944Click(view));
        this.menuItems.add(new MenuItem2("445944", "", linearLayout53));
        ((RequestBuilder) Glide.with(this).load(2131689539).override(144, 144)).into((ImageView) findViewById(2131296789));
        LinearLayout linearLayout54 = (LinearLayout) findViewById(2131297104);
        linearLayout54.setOnClickListener(view -> onMenu445951Click(view));
        this.menuItems.add(new MenuItem2("445951", "", linearLayout54));
        ((RequestBuilder) Glide.with(this).load(2131689540).override(144, 144)).into((ImageView) findViewById(2131296788));
        LinearLayout linearLayout55 = (LinearLayout) findViewById(2131297103);
        linearLayout55.setOnClickListener(view -> onMenu445948Click(view));
        this.menuItems.add(new MenuItem2("445948", "", linearLayout55));
        ((RequestBuilder) Glide.with(this).load(2131689541).override(144, 144)).into((ImageView) findViewById(2131296791));
        LinearLayout linearLayout56 = (LinearLayout) findViewById(2131297106);
        linearLayout56.setOnClickListener(view -> onMenu445953Click(view));
        this.menuItems.add(new MenuItem2("445953", "", linearLayout56));
        ((RequestBuilder) Glide.with(this).load(2131689542).override(144, 144)).into((ImageView) findViewById(2131296790));
        LinearLayout linearLayout57 = (LinearLayout) findViewById(2131297105);
        linearLayout57.setOnClickListener(view -> onMenu445952Click(view));
        this.menuItems.add(new MenuItem2("445952", "", linearLayout57));
        ((RequestBuilder) Glide.with(this).load(2131689543).override(144, 144)).into((ImageView) findViewById(2131296786));
        LinearLayout linearLayout58 = (LinearLayout) findViewById(2131297101);
        linearLayout58.setOnClickListener(view -> onMenu445942Click(view));
        this.menuItems.add(new MenuItem2("445942", "", linearLayout58));
        ((RequestBuilder) Glide.with(this).load(2131689544).override(144, 144)).into((ImageView) findViewById(2131296785));
        LinearLayout linearLayout59 = (LinearLayout) findViewById(2131297100);
        linearLayout59.setOnClickListener(view -> onMenu445940Click(view));
        this.menuItems.add(new MenuItem2("445940", "", linearLayout59));
        ((RequestBuilder) Glide.with(this).load(2131689545).override(144, 144)).into((ImageView) findViewById(2131296784));
        LinearLayout linearLayout60 = (LinearLayout) findViewById(2131297099);
        linearLayout60.setOnClickListener(view -> onMenu445939Click(view));
        this.menuItems.add(new MenuItem2("445939", "", linearLayout60));
        ((RequestBuilder) Glide.with(this).load(2131689546).override(144, 144)).into((ImageView) findViewById(2131296783));
        LinearLayout linearLayout61 = (LinearLayout) findViewById(2131297098);
        linearLayout61.setOnClickListener(view -> onMenu445938Click(view));
        this.menuItems.add(new MenuItem2("445938", "", linearLayout61));
        ((RequestBuilder) Glide.with(this).load(2131689547).override(144, 144)).into((ImageView) findViewById(2131296782));
        LinearLayout linearLayout62 = (LinearLayout) findViewById(2131297097);
        linearLayout62.setOnClickListener(view -> onMenu445937Click(view));
        this.menuItems.add(new MenuItem2("445937", "", linearLayout62));
        ((RequestBuilder) Glide.with(this).load(2131689548).override(144, 144)).into((ImageView) findViewById(2131296781));
        LinearLayout linearLayout63 = (LinearLayout) findViewById(2131297096);
        linearLayout63.setOnClickListener(view -> onMenu445936Click(view));
        this.menuItems.add(new MenuItem2("445936", "", linearLayout63));
        ((RequestBuilder) Glide.with(this).load(2131689549).override(144, 144)).into((ImageView) findViewById(2131296780));
        LinearLayout linearLayout64 = (LinearLayout) findViewById(2131297095);
        linearLayout64.setOnClickListener(view -> onMenu445935Click(view));
        this.menuItems.add(new MenuItem2("445935", "", linearLayout64));
        ((RequestBuilder) Glide.with(this).load(2131689555).override(144, 144)).into((ImageView) findViewById(2131296792));
        LinearLayout linearLayout65 = (LinearLayout) findViewById(2131297107);
        linearLayout65.setOnClickListener(view -> onMenu445954Click(view));
        this.menuItems.add(new MenuItem2("445954", "", linearLayout65));
        ((RequestBuilder) Glide.with(this).load(2131689558).override(144, 144)).into((ImageView) findViewById(2131296805));
        LinearLayout linearLayout66 = (LinearLayout) findViewById(2131297120);
        linearLayout66.setOnClickListener(view -> onMenu445976Click(view));
        this.menuItems.add(new MenuItem2("445976", "", linearLayout66));
        // Read through the default preferences, the same store the request tasks read "regID"
        // from.
        this.alertEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pesanalertaktif", true);
        // Touching this view collapses an expanded sheet and hides the keyboard; returning false
        // lets the touch go on to the view.
        findViewById(2131296968).setOnTouchListener((view, motionEvent) -> onTouchHideKeyboard(view, motionEvent));
        this.bottomSheet = BottomSheetBehavior.from(findViewById(2131296389));
        // Dragging is off while expanded, so the sheet closes only through the collapse button,
        // the back key or a touch on the content, all of which set state 4. Any other state,
        // dragging and settling included, turns dragging back on and clears sheetExpanded.
        this.bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
            }

            @Override
            public void onStateChanged(View view, int newState) {
                if (newState == 3) {
                    JadwalTrxActivity.this.bottomSheet.setDraggable(false);
                    JadwalTrxActivity.this.sheetExpanded = true;
                    return;
                }
                JadwalTrxActivity.this.bottomSheet.setDraggable(true);
                JadwalTrxActivity.this.sheetExpanded = false;
            }
        });
        findViewById(2131296394).setOnClickListener(view -> onSheetCollapseClick(view));
        // An empty list and adapter exist before the first reply, so items and listAdapter are not
        // null; listView gets an adapter only from onResult.
        this.items = new ArrayList();
        this.listAdapter = new ScheduleAdapter(this, this.items);
        // Tab order matters: index 0, 1 and 2 map to periodMode "1", "2" and "3".
        this.periodLabels.add(getApplicationContext().getString(2131886258));
        this.periodLabels.add(getApplicationContext().getString(2131886486));
        this.periodLabels.add(getApplicationContext().getString(2131886135));
        // Seven weekday labels in the order hariValue counts, position 0 for "1"; the default in
        // showTransactionDialog counts "1" from Monday.
        ArrayList dayNames = new ArrayList();
        dayNames.add(getApplicationContext().getString(2131886691));
        dayNames.add(getApplicationContext().getString(2131886687));
        dayNames.add(getApplicationContext().getString(2131886659));
        dayNames.add(getApplicationContext().getString(2131886338));
        dayNames.add(getApplicationContext().getString(2131886332));
        dayNames.add(getApplicationContext().getString(2131886672));
        dayNames.add(getApplicationContext().getString(2131886485));
        // weekdayAdapter holds the weekday names and backs the weekday spinner.
        this.weekdayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, dayNames);
        // Sets the layout used for the open drop-down list of the weekday spinner.
        this.weekdayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Day choices stop at 28, matching the clamp in showTransactionDialog; position n stands
        // for day n+1.
        this.dayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, new String[]{"   1 ", "   2 ", "   3 ", "   4 ", "   5 ", "   6 ", "   7 ", "   8 ", "   9 ", "  10  ", "  11  ", "  12  ", "  13  ", "  14  ", "  15  ", "  16  ", "  17  ", "  18  ", "  19  ", "  20  ", "  21  ", "  22  ", "  23  ", "  24  ", "  25  ", "  26  ", "  27  ", "  28  "});
        this.dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // dateTimeFormat is only used to parse a row's tanggal; the other two render the form's
        // date and time text.
        this.dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.US);
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.US);
        this.dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        this.shownCount = 0;
        // Must be set before the first list reply, which dismissAndRefresh delivers through this
        // field.
        this.pendingCallback = this;
        // Each extra falls back to "" when absent, since the form and the submit check compare
        // these values with "".
        if (intent.hasExtra("id")) {
            this.idParam = intent.getStringExtra("id");
        } else {
            this.idParam = "";
        }
        if (intent.hasExtra("namaproduk")) {
            this.namaProduk = intent.getStringExtra("namaproduk");
        } else {
            this.namaProduk = "";
        }
        if (intent.hasExtra("namaprovider")) {
            this.namaProvider = intent.getStringExtra("namaprovider");
        } else {
            this.namaProvider = "";
        }
        if (intent.hasExtra("tujuan")) {
            this.tujuan = intent.getStringExtra("tujuan");
        } else {
            this.tujuan = "";
        }
        if (intent.hasExtra("qty")) {
            this.qty = intent.getStringExtra("qty");
        } else {
            this.qty = "";
        }
        if (intent.hasExtra("enduser")) {
            this.endUser = intent.getStringExtra("enduser");
        } else {
            this.endUser = "";
        }
        if (intent.hasExtra("descnotujuan")) {
            this.descNoTujuan = intent.getStringExtra("descnotujuan");
        } else {
            this.descNoTujuan = "";
        }
        if (intent.hasExtra("titleqty")) {
            this.titleQty = intent.getStringExtra("titleqty");
        } else {
            this.titleQty = "";
        }
        if (intent.hasExtra("titlenoenduser")) {
            this.titleNoEnduser = intent.getStringExtra("titlenoenduser");
        } else {
            this.titleNoEnduser = "";
        }
        int i2 = 0;
        // With a non-empty "output" extra, the form opens for each product in its "0101" array
        // whose "kode" equals the "id" extra, taking the provider name from "bnama" and the
        // product name from "nama". A parse failure is only logged and no form opens.
        if (intent.hasExtra("output") && !intent.getStringExtra("output").equals("")) {
            ArrayList outputList = new ArrayList();
            try {
                this.outputJson = new JSONObject(intent.getStringExtra("output"));
                this.outputArray = this.outputJson.getJSONArray("0101");
                if (this.outputArray.length() > 0) {
                    while (i2 < this.outputArray.length()) {
                        JSONObject product = this.outputArray.getJSONObject(i2);
                        HashMap outputRow = new HashMap();
                        if (this.idParam.equals(product.getString("kode"))) {
                            showTransactionDialog("", product.getString("kode"), product.getString("bnama"), product.getString("nama"), this.tujuan, this.qty, this.endUser, this.descNoTujuan, this.titleQty, this.titleNoEnduser, "", "", "", "", "");
                        }
                        i2++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (intent.hasExtra("id") && intent.hasExtra("tujuan") && !intent.getStringExtra("id").equals("") && !intent.getStringExtra("tujuan").equals("")) {
            // Without "output", the form opens straight from the extras when "id" and "tujuan" are
            // both non-empty. Both launch paths pass "" as jenis, so the form opens for a new
            // schedule.
            showTransactionDialog("", this.idParam, this.namaProvider, this.namaProduk, this.tujuan, this.qty, this.endUser, this.descNoTujuan, this.titleQty, this.titleNoEnduser, "", "", "", "", "");
        }
    }

    /**
     * Returns false so the touch is not consumed; the keyboard is hidden using the root view's
     * window token.
     */
    private boolean onTouchHideKeyboard(View view, MotionEvent motionEvent) {
        if (this.sheetExpanded) {
            this.bottomSheet.setState(4);
        }
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
        return false;
    }

    /**
     * Collapse button of the sheet, the way to close it by tap while dragging is off.
     */
    private void onSheetCollapseClick(View view) {
        this.bottomSheet.setState(4);
    }

    /**
     * Builds and shows the form for a new schedule or, with a non-empty jenis, for editing a
     * listed one. The arguments are copied into activity fields that NewSchedulePostTask sends,
     * and the date, time, weekday, day and period defaults come from the row or from calendar. A
     * non-empty tanggal must match dateTimeFormat, and a non-empty hari, tgl or frekuensi must be
     * numeric, or parseInt throws; they index the 7 weekdays, 28 days and 3 tabs.
     */
    private void showTransactionDialog(String id, String kodeProduk, String providerName, String productName, String tujuanText, String qtyText, String endUserText, String descText, String qtyTitle, String endUserTitle, String jenis, String frekuensi, String tanggal, String tgl, String hari) {
        // Overwrites the shared form state; opening a second form replaces the first form's
        // values.
        this.idParam = kodeProduk;
        this.tujuan = tujuanText;
        this.qty = qtyText;
        this.endUser = endUserText;
        this.descNoTujuan = descText;
        this.titleQty = qtyTitle;
        this.titleNoEnduser = endUserTitle;
        // An empty jenis means a new schedule: action "B", mode "1" and no schedule id. Otherwise
        // the given jenis and id are kept and the action is "E".
        if (jenis.equals("")) {
            this.actionCode = "B";
            this.jenisMode = "1";
            this.scheduleId = "";
        } else {
            this.actionCode = "E";
            this.jenisMode = jenis;
            this.scheduleId = id;
        }
        // currentDialog is replaced even if an earlier form is still showing.
        this.currentDialog = new AlertDialog.Builder(this).create();
        View inflate = getLayoutInflater().inflate(2131493036, null);
        TextView textView = (TextView) inflate.findViewById(2131297235);
        TextView textView2 = (TextView) inflate.findViewById(2131296933);
        TextView textView3 = (TextView) inflate.findViewById(2131296924);
        TextView textView4 = (TextView) inflate.findViewById(2131296261);
        TextView textView5 = (TextView) inflate.findViewById(2131297515);
        TextView textView6 = (TextView) inflate.findViewById(2131297189);
        TextView textView7 = (TextView) inflate.findViewById(2131297521);
        TextView textView8 = (TextView) inflate.findViewById(2131296900);
        TextView textView9 = (TextView) inflate.findViewById(2131297498);
        TextView textView10 = (TextView) inflate.findViewById(2131297190);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131297478);
        LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(2131297474);
        // The target label and value are always shown; only the quantity and end-user rows below
        // can hide.
        textView5.setText(this.descNoTujuan);
        textView6.setText(this.tujuan);
        // The quantity row shows only for a quantity other than "" and "0".
        if (this.qty.equals("") || this.qty.equals("0")) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            textView7.setText(this.titleQty);
            textView8.setText(this.qty);
        }
        // The end-user row shows only when an end user is set.
        if (!this.endUser.equals("")) {
            linearLayout2.setVisibility(View.VISIBLE);
            textView9.setText(this.titleNoEnduser);
            textView10.setText(this.endUser);
        } else {
            linearLayout2.setVisibility(View.GONE);
        }
        textView.setText(providerName);
        textView2.setText(this.idParam);
        textView3.setText(productName);
        LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(2131297362);
        LinearLayout linearLayout4 = (LinearLayout) inflate.findViewById(2131297354);
        LinearLayout linearLayout5 = (LinearLayout) inflate.findViewById(2131296662);
        LinearLayout linearLayout6 = (LinearLayout) inflate.findViewById(2131296663);
        LinearLayout linearLayout7 = (LinearLayout) inflate.findViewById(2131296661);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(2131297302);
        // The tab handler gets this form's three period layouts so it can switch between them.
        this.daySelectAdapter = new PeriodTabAdapter(this.periodLabels, (position, label, itemView) -> onPeriodTabSelected(linearLayout5, linearLayout6, linearLayout7, position, label, itemView));
        String hariText = hari;
        if (hari.equals("")) {
            // Monday-based weekday number, 1..7
            int dayIndex = this.calendar.get(7) - 2;
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday: Sunday gives -1,
            // mapped to 6, so "7"; Wednesday gives 4 - 2 = 2, so "3".
            hariText = String.valueOf((dayIndex == -1 ? 6 : dayIndex) + 1);
        }
        this.hariValue = hariText;
        Spinner spinner = (Spinner) inflate.findViewById(2131297416);
        Spinner spinner2 = (Spinner) inflate.findViewById(2131297417);
        spinner.setAdapter(this.weekdayAdapter);
        // The spinner position is the weekday number minus one.
        spinner.setSelection(Integer.parseInt(this.hariValue) - 1);
        spinner.setOnItemSelectedListener(this);
        String tglText = tgl;
        if (tgl.equals("")) {
            // Day of month, limited to 1..28
            int dateIndex = this.calendar.get(5) - 1;
            // Example: day 31 gives index 30, over 27, so it falls back to "1"; day 28 gives index
            // 27 and stays "28".
            tglText = String.valueOf((dateIndex > 27 ? 0 : dateIndex) + 1);
        }
        this.tglValue = tglText;
        spinner2.setAdapter(this.dayAdapter);
        // The spinner position is the day number minus one.
        spinner2.setSelection(Integer.parseInt(this.tglValue) - 1);
        spinner2.setOnItemSelectedListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        // 0 is LinearLayoutManager.HORIZONTAL, so the period tabs sit in one row.
        linearLayoutManager.setOrientation(0);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this.daySelectAdapter);
        RadioGroup radioGroup = (RadioGroup) inflate.findViewById(2131297298);
        RadioButton radioButton = (RadioButton) inflate.findViewById(2131297299);
        RadioButton radioButton2 = (RadioButton) inflate.findViewById(2131297297);
        // Mode "1" shows the date-and-time layout and hides all three period layouts; tab position
        // 100 lies past the three tabs.
        if (this.jenisMode.equals("1")) {
            radioButton.setChecked(true);
            radioButton2.setChecked(false);
            linearLayout3.setVisibility(View.VISIBLE);
            linearLayout4.setVisibility(View.GONE);
            this.daySelectAdapter.setSelectedPosition(100);
            this.daySelectAdapter.notifyDataSetChanged();
            linearLayout5.setVisibility(View.GONE);
            linearLayout6.setVisibility(View.GONE);
            linearLayout7.setVisibility(View.GONE);
        } else {
            radioButton2.setChecked(true);
            radioButton.setChecked(false);
            linearLayout3.setVisibility(View.GONE);
            linearLayout4.setVisibility(View.VISIBLE);
            // In mode "2" an empty frekuensi selects tab 1, period "2"; otherwise the tab at
            // frekuensi minus one is selected and its layout shown, so "3" selects tab 2 and the
            // third layout.
            if (frekuensi.equals("")) {
                this.periodMode = "2";
                this.daySelectAdapter.setSelectedPosition(1);
                linearLayout5.setVisibility(View.GONE);
                linearLayout6.setVisibility(View.VISIBLE);
                linearLayout7.setVisibility(View.GONE);
            } else {
                this.periodMode = frekuensi;
                this.daySelectAdapter.setSelectedPosition(Integer.parseInt(frekuensi) - 1);
                if (frekuensi.equals("1")) {
                    linearLayout5.setVisibility(View.VISIBLE);
                    linearLayout6.setVisibility(View.GONE);
                    linearLayout7.setVisibility(View.GONE);
                }
                if (frekuensi.equals("2")) {
                    linearLayout5.setVisibility(View.GONE);
                    linearLayout6.setVisibility(View.VISIBLE);
                    linearLayout7.setVisibility(View.GONE);
                }
                if (frekuensi.equals("3")) {
                    linearLayout5.setVisibility(View.GONE);
                    linearLayout6.setVisibility(View.GONE);
                    linearLayout7.setVisibility(View.VISIBLE);
                }
            }
            this.daySelectAdapter.notifyDataSetChanged();
        }
        // Switching the mode shows only the date-and-time layout for mode "1", or the tabs with
        // the tab-1 layout for mode "2", and moves the tab selection to 100 or 1. Mode "2" also
        // sets periodMode to "2", the tab it shows.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == 2131297299) {
                    JadwalTrxActivity.this.jenisMode = "1";
                    linearLayout3.setVisibility(View.VISIBLE);
                    linearLayout4.setVisibility(View.GONE);
                    JadwalTrxActivity.this.daySelectAdapter.setSelectedPosition(100);
                    JadwalTrxActivity.this.daySelectAdapter.notifyDataSetChanged();
                    linearLayout5.setVisibility(View.GONE);
                    linearLayout6.setVisibility(View.GONE);
                } else {
                    JadwalTrxActivity.this.jenisMode = "2";
                    JadwalTrxActivity.this.periodMode = "2";
                    linearLayout3.setVisibility(View.GONE);
                    linearLayout4.setVisibility(View.VISIBLE);
                    JadwalTrxActivity.this.daySelectAdapter.setSelectedPosition(1);
                    JadwalTrxActivity.this.daySelectAdapter.notifyDataSetChanged();
                    linearLayout5.setVisibility(View.GONE);
                    linearLayout6.setVisibility(View.VISIBLE);
                }
                linearLayout7.setVisibility(View.GONE);
            }
        });
        // One date field and four time fields; every time field starts from the same timeValue.
        EditText editText = (EditText) inflate.findViewById(2131297480);
        EditText editText2 = (EditText) inflate.findViewById(2131296887);
        EditText editText3 = (EditText) inflate.findViewById(2131296889);
        EditText editText4 = (EditText) inflate.findViewById(2131296890);
        EditText editText5 = (EditText) inflate.findViewById(2131296888);
        String timeText;
        // New schedules default to calendar's time plus five minutes; near midnight this moves
        // both parts, so 23:58 gives the next day's date and a time of 00:03.
        if (tanggal.equals("")) {
            long timeInMillis = this.calendar.getTimeInMillis();
            this.dateValue = this.dateFormat.format(Long.valueOf(timeInMillis + TimeUnit.MINUTES.toMillis(5L)));
            timeText = this.timeFormat.format(Long.valueOf(this.calendar.getTimeInMillis() + TimeUnit.MINUTES.toMillis(5L)));
        } else {
            Date parse;
            try {
                parse = this.dateTimeFormat.parse(tanggal);
            } catch (ParseException e) {
                // A tanggal that does not match dateTimeFormat ends the method with an unchecked
                // exception before the form is shown.
                throw new RuntimeException(e);
            }
            this.dateValue = this.dateFormat.format(parse);
            timeText = this.timeFormat.format(parse);
        }
        this.timeValue = timeText;
        editText.setText(this.dateValue);
        editText2.setText(this.timeValue);
        editText3.setText(this.timeValue);
        editText4.setText(this.timeValue);
        editText5.setText(this.timeValue);
        // The listener is tied to this form's date field; showDatePicker uses whichever listener
        // was set last.
        this.dateSetListener = (datePicker, year, month, day) -> onDateChosen(editText, datePicker, year, month, day);
        editText.setOnClickListener(view2 -> showDatePicker(view2));
        editText2.setOnClickListener(view2 -> showStartTimePicker(editText2, view2));
        editText3.setOnClickListener(view2 -> showEndTimePicker(editText3, view2));
        editText4.setOnClickListener(view2 -> showTimePickerFor(editText4, view2));
        editText5.setOnClickListener(view2 -> showTimePickerAt(editText5, view2));
        Button button = (Button) inflate.findViewById(2131296403);
        Button button2 = (Button) inflate.findViewById(2131296431);
        // The title resource depends on whether a schedule id was passed.
        textView4.setText(id.equals("") ? 2131886736 : 2131886222);
        button.setOnClickListener(view2 -> onDismissClick(view2));
        // The save button asks for confirmation first; the id captured here is the schedule id, ""
        // for a new one.
        button2.setOnClickListener(view2 -> showSubmitConfirm(id, view2));
        this.currentDialog.setView(inflate);
        this.currentDialog.show();
    }

    /**
     * Starts at calendar's year, month and day. The minimum is one second before now, so today
     * stays selectable and earlier days do not.
     */
    private void showDatePicker(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this.dateSetListener, this.calendar.get(1), this.calendar.get(2), this.calendar.get(5));
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        datePickerDialog.show();
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
    }

    /**
     * Time fields hold "HH:mm" or "H:m" text; splitting on ":" and parsing both parts works for
     * either, so "9:5" opens at 9 hours 5 minutes. The false argument asks for a 12-hour picker.
     */
    private void showStartTimePicker(EditText editText, View view) {
        String[] split = editText.getText().toString().split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        new TimePickerDialog(this, (timePicker, i, i2) -> onStartTimeChosen(editText, timePicker, i, i2), hour, minute, false).show();
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
    }

    /**
     * Same as showStartTimePicker for another time field; the result also lands in timeValue.
     */
    private void showEndTimePicker(EditText editText, View view) {
        String[] split = editText.getText().toString().split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        new TimePickerDialog(this, (timePicker, i, i2) -> onEndTimeChosen(editText, timePicker, i, i2), hour, minute, false).show();
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
    }

    /**
     * Same as showStartTimePicker for the third time field.
     */
    private void showTimePickerFor(EditText editText, View view) {
        String[] split = editText.getText().toString().split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        new TimePickerDialog(this, (timePicker, i, i2) -> onTimeChosenAt(editText, timePicker, i, i2), hour, minute, false).show();
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
    }

    /**
     * Same as showStartTimePicker for the fourth time field.
     */
    private void showTimePickerAt(EditText editText, View view) {
        String[] split = editText.getText().toString().split(":");
        int hour = Integer.parseInt(split[0]);
        int minute = Integer.parseInt(split[1]);
        new TimePickerDialog(this, (timePicker, i, i2) -> onTimeChosenAt2(editText, timePicker, i, i2), hour, minute, false).show();
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
    }

    /**
     * The picker's month is 0-based like Calendar.MONTH, so it is set unchanged, and calendar
     * keeps its time of day. A new SimpleDateFormat with dateFormat's pattern renders the text.
     */
    private void onDateChosen(EditText editText, DatePicker datePicker, int i, int i2, int i3) {
        this.calendar.set(1, i);
        this.calendar.set(2, i2);
        this.calendar.set(5, i3);
        this.dateValue = new SimpleDateFormat("d MMM yyyy", Locale.US).format(Long.valueOf(this.calendar.getTimeInMillis()));
        editText.setText(this.dateValue);
    }

    private void onStartTimeChosen(EditText editText, TimePicker timePicker, int i, int i2) {
        // No zero padding: 9 and 5 become "9:5", 14 and 30 become "14:30".
        this.timeValue = i + ":" + i2;
        editText.setText(this.timeValue);
    }

    /**
     * Same as onStartTimeChosen; every time field overwrites the one shared timeValue.
     */
    private void onEndTimeChosen(EditText editText, TimePicker timePicker, int i, int i2) {
        this.timeValue = i + ":" + i2;
        editText.setText(this.timeValue);
    }

    /**
     * Same as onStartTimeChosen, for the third time field.
     */
    private void onTimeChosenAt(EditText editText, TimePicker timePicker, int i, int i2) {
        this.timeValue = i + ":" + i2;
        editText.setText(this.timeValue);
    }

    /**
     * Same as onStartTimeChosen, for the fourth time field.
     */
    private void onTimeChosenAt2(EditText editText, TimePicker timePicker, int i, int i2) {
        this.timeValue = i + ":" + i2;
        editText.setText(this.timeValue);
    }

    /**
     * Tab tap handler: the selection moves to the tapped position first, and positions other than
     * 0 to 2 change nothing else. Tab 2 shows the third layout and returns early; tabs 0 and 1
     * fall through to hide it.
     */
    private void onPeriodTabSelected(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, int i, String label, View view) {
        this.daySelectAdapter.setSelectedPosition(i);
        this.daySelectAdapter.notifyDataSetChanged();
        if (i == 0) {
            this.periodMode = "1";
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
        } else if (i == 1) {
            this.periodMode = "2";
            linearLayout.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            this.periodMode = "3";
            linearLayout.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.GONE);
            linearLayout3.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }
        linearLayout3.setVisibility(View.GONE);
    }

    /**
     * Closes the form; the shared form fields keep their values until the next form opens.
     */
    private void onDismissClick(View view) {
        this.currentDialog.dismiss();
    }

    /**
     * Uses the same title and message resources as the confirmation before "D".
     */
    private void showSubmitConfirm(String id, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(2131886370);
        builder.setMessage(2131886115);
        builder.setPositiveButton(2131886816, (dialogInterface, i) -> confirmSubmit(id, dialogInterface, i));
        builder.setNegativeButton(2131886756, (dialogInterface, i) -> cancelDialog(dialogInterface, i));
        builder.show();
    }

    /**
     * Sends only when a mode is set, there is a schedule id or a product code, and the chosen mode
     * has its values: date and time for "1", period and time for "2". Example: mode "2", period
     * "3", time "8:0" and a product code pass; mode "1" with an empty date shows the toast
     * instead.
     */
    private void confirmSubmit(String id, DialogInterface dialogInterface, int i) {
        if (!this.jenisMode.equals("") && (!id.equals("") || !this.idParam.equals(""))
                && (this.jenisMode.equals("1") && !this.dateValue.equals("") && !this.timeValue.equals("")
                || this.jenisMode.equals("2") && !this.periodMode.equals("") && !this.timeValue.equals(""))) {
            sendNewScheduleRequest();
        } else {
            Toast.makeText(getApplicationContext(), getApplicationContext().getString(2131886690), Toast.LENGTH_SHORT).show();
        }
    }

    private static void cancelDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    private static void cancelDialogF(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    /**
     * Callable for one action on a stored schedule. action is the action letter, sent under
     * "0101"; id is the schedule id, sent under "k001". Both are encrypted with the
     * session key and sent empty when blank.
     */
    class ScheduleActionTask implements Callable {
        private String action;
        private String id;

        @Override
        public JSONObject call() {
            // ServerRequest posts the map to setting.apiUrl; its JSONObject result is the task's
            // result.
            ServerRequest requester = new ServerRequest();
            String memberId = JadwalTrxActivity.this.session.getMemberId();
            String secret = JadwalTrxActivity.this.session.getSecret();
            String sessionKey = JadwalTrxActivity.this.session.getKey();
            // fcmKey is the "regID" preference, null when never stored.
            String fcmKey = PreferenceManager.getDefaultSharedPreferences(JadwalTrxActivity.this.getApplicationContext()).getString("regID", null);
            int cid = 0;
            int lac = 0;
            String mcc = "";
            String mnc = "";
            // Same cell lookup as in ScheduleListTask; without both permissions cid and lac stay 0
            // and the operator codes stay "".
            if (ContextCompat.checkSelfPermission(JadwalTrxActivity.this.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0
                    && ContextCompat.checkSelfPermission(JadwalTrxActivity.this.getApplicationContext(), "android.permission.READ_PHONE_STATE") == 0) {
                TelephonyManager tm = (TelephonyManager) JadwalTrxActivity.this.getSystemService("phone");
                if (tm.getPhoneType() == 1) {
                    String networkOperator = tm.getNetworkOperator();
                    if (networkOperator != null && !networkOperator.equals("")) {
                        GsmCellLocation gcl = (GsmCellLocation) tm.getCellLocation();
                        if (gcl != null) {
                            cid = gcl.getCid();
                            lac = gcl.getLac() & 0xffff;
                            if (networkOperator.length() >= 3) {
                                mcc = networkOperator.substring(0, 3);
                                mnc = networkOperator.substring(3);
                            }
                        }
                    }
                }
            }
            String cidText = Integer.toString(cid);
            String lacText = Integer.toString(lac);
            HashMap params = new HashMap();
            Decryptor decryptor = new Decryptor();
            String enc1001 = "";
            String enc1011 = "";
            String enc1111 = "";
            String enc0101 = "";
            String enck001 = "";
            // If any encryption throws, the catch only logs it: values not yet reached keep their
            // starting values, "" for the enc strings and the raw text for secret, cidText,
            // lacText, mcc and mnc.
            try {
                enc1001 = Decryptor.encode(decryptor.encrypt(memberId, ""));
                enc1011 = Decryptor.encode(decryptor.encrypt(memberId, sessionKey));
                enc1111 = Decryptor.encode(decryptor.encrypt(fcmKey, ""));
                // An empty or null secret is sent as it is rather than encrypted.
                if (secret != null && !secret.equals("")) {
                    secret = Decryptor.encode(decryptor.encrypt(secret, sessionKey));
                }
                // The schedule id and action letter use the session key; the member id goes out
                // twice, under "1001" with "" as the key argument and under "1011" with the
                // session key.
                enck001 = id != null && !id.equals("") ? Decryptor.encode(decryptor.encrypt(id, sessionKey)) : "";
                enc0101 = action != null && !action.equals("") ? Decryptor.encode(decryptor.encrypt(action, sessionKey)) : "";
                if (cidText != null && !cidText.equals("")) {
                    cidText = Decryptor.encode(decryptor.encrypt(cidText, ""));
                }
                if (lacText != null && !lacText.equals("")) {
                    lacText = Decryptor.encode(decryptor.encrypt(lacText, ""));
                }
                if (mcc != null && !mcc.equals("")) {
                    mcc = Decryptor.encode(decryptor.encrypt(mcc, ""));
                }
                if (mnc != null && !mnc.equals("")) {
                    mnc = Decryptor.encode(decryptor.encrypt(mnc, ""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // "D0001" carries "1001s" here and "1001j" in NewSchedulePostTask; the shared keys
            // have the same meaning in both tasks.
            params.put("D0001", "1001s");
            params.put("1001", enc1001);
            params.put("1011", enc1011);
            params.put("1110", secret);
            params.put("0101", enc0101);
            params.put("k001", enck001);
            params.put("1111", enc1111);
            params.put("2020", cidText);
            params.put("2121", lacText);
            params.put("2222", mcc);
            params.put("1212", mnc);
            // App key, name and tag from setting and the three fixed "V" values go out
            // unencrypted.
            params.put("K0101", setting.appKey);
            params.put("N0101", setting.appName);
            params.put("N0111", setting.appTag);
            params.put("V1001", "11");
            params.put("V1002", "44");
            params.put("V1003", "1");
            // The reply goes back to ApiRequest, which hands it to handleScheduleActionResponse,
            // and is kept in lastResponse.
            return JadwalTrxActivity.lastResponse = requester.post(setting.apiUrl, params);
        }

        /**
         * Both values are stored as given; call() turns a null or empty one into "".
         */
        public ScheduleActionTask(String action, String id) {
            this.action = action;
            this.id = id;
        }
    }


    /**
     * Background POST for a form submit. It reads the form's state from the activity fields when
     * it runs, encrypts each non-empty value with the session key, and sends the mode and action
     * code unencrypted. Values for both modes go out whatever the mode: the date under "3110"
     * together with period, weekday and day under "3101", "3001" and "3111".
     */
    class NewSchedulePostTask implements Callable {
        @Override
        public JSONObject call() {
            ServerRequest requester = new ServerRequest();
            String memberId = JadwalTrxActivity.this.session.getMemberId();
            String secret = JadwalTrxActivity.this.session.getSecret();
            String sessionKey = JadwalTrxActivity.this.session.getKey();
            String fcmKey = PreferenceManager.getDefaultSharedPreferences(JadwalTrxActivity.this.getApplicationContext()).getString("regID", null);
            int cid = 0;
            int lac = 0;
            String mcc = "";
            String mnc = "";
            if (ContextCompat.checkSelfPermission(JadwalTrxActivity.this.getApplicationContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0
                    && ContextCompat.checkSelfPermission(JadwalTrxActivity.this.getApplicationContext(), "android.permission.READ_PHONE_STATE") == 0) {
                TelephonyManager tm = (TelephonyManager) JadwalTrxActivity.this.getSystemService("phone");
                if (tm.getPhoneType() == 1) {
                    String networkOperator = tm.getNetworkOperator();
                    if (networkOperator != null && !networkOperator.equals("")) {
                        GsmCellLocation gcl = (GsmCellLocation) tm.getCellLocation();
                        if (gcl != null) {
                            cid = gcl.getCid();
                            lac = gcl.getLac() & 0xffff;
                            if (networkOperator.length() >= 3) {
                                mcc = networkOperator.substring(0, 3);
                                mnc = networkOperator.substring(3);
                            }
                        }
                    }
                }
            }
            String cidText = Integer.toString(cid);
            String lacText = Integer.toString(lac);
            HashMap params = new HashMap();
            Decryptor decryptor = new Decryptor();
            String enc1001 = "";
            String enc1011 = "";
            String enc1111 = "";
            String enck001 = "";
            String enc1101 = "";
            String enc0101 = "";
            String enc1010 = "";
            String enc0100 = "";
            String enc4001 = "";
            String enc4010 = "";
            String enc4110 = "";
            String enc3110 = "";
            String enc3101 = "";
            String enc3011 = "";
            String enc3001 = "";
            String enc3111 = "";
            // Values not reached before a failure are sent empty
            try {
                enc1001 = Decryptor.encode(decryptor.encrypt(memberId, ""));
                enc1011 = Decryptor.encode(decryptor.encrypt(memberId, sessionKey));
                enc1111 = Decryptor.encode(decryptor.encrypt(fcmKey, ""));
                if (secret != null && !secret.equals("")) {
                    secret = Decryptor.encode(decryptor.encrypt(secret, sessionKey));
                }
                // k001 holds the edited schedule's id, or "" for a new schedule since
                // showTransactionDialog cleared scheduleId.
                enck001 = JadwalTrxActivity.this.scheduleId != null && !JadwalTrxActivity.this.scheduleId.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.scheduleId, sessionKey)) : "";
                enc1101 = JadwalTrxActivity.this.idParam != null && !JadwalTrxActivity.this.idParam.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.idParam, sessionKey)) : "";
                enc0101 = JadwalTrxActivity.this.tujuan != null && !JadwalTrxActivity.this.tujuan.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.tujuan, sessionKey)) : "";
                enc1010 = JadwalTrxActivity.this.endUser != null && !JadwalTrxActivity.this.endUser.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.endUser, sessionKey)) : "";
                enc0100 = JadwalTrxActivity.this.qty != null && !JadwalTrxActivity.this.qty.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.qty, sessionKey)) : "";
                enc4001 = JadwalTrxActivity.this.descNoTujuan != null && !JadwalTrxActivity.this.descNoTujuan.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.descNoTujuan, sessionKey)) : "";
                enc4010 = JadwalTrxActivity.this.titleNoEnduser != null && !JadwalTrxActivity.this.titleNoEnduser.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.titleNoEnduser, sessionKey)) : "";
                enc4110 = JadwalTrxActivity.this.titleQty != null && !JadwalTrxActivity.this.titleQty.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.titleQty, sessionKey)) : "";
                enc3110 = JadwalTrxActivity.this.dateValue != null && !JadwalTrxActivity.this.dateValue.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.dateValue, sessionKey)) : "";
                enc3101 = JadwalTrxActivity.this.periodMode != null && !JadwalTrxActivity.this.periodMode.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.periodMode, sessionKey)) : "";
                enc3011 = JadwalTrxActivity.this.timeValue != null && !JadwalTrxActivity.this.timeValue.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.timeValue, sessionKey)) : "";
                enc3001 = JadwalTrxActivity.this.hariValue != null && !JadwalTrxActivity.this.hariValue.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.hariValue, sessionKey)) : "";
                enc3111 = JadwalTrxActivity.this.tglValue != null && !JadwalTrxActivity.this.tglValue.equals("") ?
                        Decryptor.encode(decryptor.encrypt(JadwalTrxActivity.this.tglValue, sessionKey)) : "";
                if (cidText != null && !cidText.equals("")) {
                    cidText = Decryptor.encode(decryptor.encrypt(cidText, ""));
                }
                if (lacText != null && !lacText.equals("")) {
                    lacText = Decryptor.encode(decryptor.encrypt(lacText, ""));
                }
                if (mcc != null && !mcc.equals("")) {
                    mcc = Decryptor.encode(decryptor.encrypt(mcc, ""));
                }
                if (mnc != null && !mnc.equals("")) {
                    mnc = Decryptor.encode(decryptor.encrypt(mnc, ""));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("D0001", "1001j");
            params.put("1001", enc1001);
            params.put("1011", enc1011);
            params.put("1110", secret);
            // actionCode "B" or "E" and jenisMode "1" or "2" are the only form values sent
            // unencrypted.
            params.put("j101", JadwalTrxActivity.this.actionCode);
            params.put("1101", enc1101);
            params.put("0101", enc0101);
            params.put("1010", enc1010);
            params.put("0100", enc0100);
            params.put("k001", enck001);
            params.put("3010", JadwalTrxActivity.this.jenisMode);
            params.put("3110", enc3110);
            params.put("3101", enc3101);
            params.put("3011", enc3011);
            params.put("3001", enc3001);
            params.put("3111", enc3111);
            params.put("4001", enc4001);
            params.put("4010", enc4010);
            params.put("4110", enc4110);
            params.put("1111", enc1111);
            params.put("2020", cidText);
            params.put("2121", lacText);
            params.put("2222", mcc);
            params.put("1212", mnc);
            params.put("K0101", setting.appKey);
            params.put("N0101", setting.appName);
            params.put("N0111", setting.appTag);
            params.put("V1001", "11");
            params.put("V1002", "44");
            params.put("V1003", "1");
            // Returned to ApiRequest for handleActionResponse and kept in lastResponse.
            return JadwalTrxActivity.lastResponse = requester.post(setting.apiUrl, params);
        }
    }

    /**
     * An empty query sends no request; onSessionChanged has already set firstFetchDone, so the
     * list stays as it is.
     */
    private void searchByTujuan(String tujuan) {
        if (!tujuan.equals("")) {
            fetchSchedules("0", "tujuan=" + tujuan, "", "");
        }
    }

    /**
     * onPause and onStop both unregister; the null check and reset make the second call do
     * nothing. onResume registers a new receiver each time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        BroadcastReceiver receiver = this.resultReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
            this.resultReceiver = null;
        }
    }

    /**
     * Registers a fresh receiver for this package's ".updsts" broadcasts each time the activity
     * resumes, and marks this activity current in GlobalVariables.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.globals.setCurrentActivity(this);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A dialog appears only for an ".updsts" broadcast with act "alert", both "judul"
                // and "pesan" present, and alerts enabled. The notification with id 0 is cancelled
                // first.
                if (intent.getAction().equals(JadwalTrxActivity.this.getPackageName() + ".updsts") && intent.getStringExtra("act").equals("alert") && intent.getStringExtra("judul") != null && intent.getStringExtra("pesan") != null && JadwalTrxActivity.this.alertEnabled) {
                    ((NotificationManager) JadwalTrxActivity.this.getSystemService("notification")).cancel(0);
                    String showAdvanced = intent.getStringExtra("pesan");

                    // A numeric "idtrx" other than "0" with a message containing "sukses",
                    // "berhasil" or "success" in any case gets a dialog whose second button opens
                    // StrukTransaksi for that id.
                    if (intent.getStringExtra("idtrx") != null && StringUtils.isNumeric(intent.getStringExtra("idtrx")) && !intent.getStringExtra("idtrx").equals("0") && (showAdvanced.toLowerCase().contains("sukses") || showAdvanced.toLowerCase().contains("berhasil") || showAdvanced.toLowerCase().contains("success"))) {
                        new AlertDialog.Builder(JadwalTrxActivity.this).setTitle(intent.getStringExtra("judul")).setMessage(showAdvanced).setPositiveButton("OK", (dialogInterface, i) -> closeDialog(dialogInterface, i)).setNegativeButton(JadwalTrxActivity.this.getApplicationContext().getString(2131886154), (dialogInterface, i) -> openTransactionDetail(intent, dialogInterface, i)).show();
                    } else if (intent.getStringExtra("gbc") == null || intent.getStringExtra("gbc").equals("")) {
                        // Without a "gbc" extra the alert is a plain dialog with one OK button.
                        new AlertDialog.Builder(JadwalTrxActivity.this).setTitle(intent.getStringExtra("judul")).setMessage(showAdvanced).setPositiveButton("OK", (dialogInterface, i) -> closeDialogAlt(dialogInterface, i)).show();
                    } else {
                        // Banner dialog: "gbc" is the image Glide loads, "lbc" the link, "tb1" and
                        // "tb2" the button labels, and "trgbc" the link mode, defaulting to "2".
                        String imgUrl5 = intent.getStringExtra("gbc") != null ? intent.getStringExtra("gbc") : "";
                        String lbc2 = intent.getStringExtra("lbc") != null ? intent.getStringExtra("lbc") : "";
                        String tb12 = intent.getStringExtra("tb1") != null ? intent.getStringExtra("tb1") : "";
                        String tb22 = intent.getStringExtra("tb2") != null ? intent.getStringExtra("tb2") : "";
                        String trgb1 = intent.getStringExtra("trgbc") != null ? intent.getStringExtra("trgbc") : "2";
                        Dialog dialog2 = new Dialog(JadwalTrxActivity.this);
                        // 1 is Window.FEATURE_NO_TITLE and ColorDrawable(0) is fully transparent,
                        // so only the layout's own background shows. The dialog cannot be
                        // cancelled by the back key or an outside touch, only by its second
                        // button.
                        dialog2.requestWindowFeature(1);
                        dialog2.setContentView(2131493034);
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog2.setCancelable(false);
                        Button button21 = (Button) dialog2.findViewById(2131296445);
                        Button button22 = (Button) dialog2.findViewById(2131296446);
                        ImageView imageView1 = (ImageView) dialog2.findViewById(2131296834);
                        TextView textView5 = (TextView) dialog2.findViewById(2131297540);
                        TextView textView6 = (TextView) dialog2.findViewById(2131296908);
                        textView5.setText(intent.getStringExtra("judul"));
                        textView6.setText(showAdvanced);
                        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                        RequestBuilder bannerRequest = Glide.with(JadwalTrxActivity.this).load(imgUrl5);
                        bannerRequest.into(imageView1);
                        // The image opens the link only when "lbc" is non-empty; the first button
                        // also needs a "tb1" label and is hidden otherwise.
                        if (!lbc2.equals("")) {
                            String finalTrgb1 = trgb1;
                            String finalLbc2 = lbc2;
                            imageView1.setOnClickListener(view -> openLink(finalTrgb1, finalLbc2, view));
                        }
                        if (!tb12.equals("") && !lbc2.equals("")) {
                            button21.setText(tb12);
                            button21.setVisibility(View.VISIBLE);
                            String finalTrgb12 = trgb1;
                            String finalLbc22 = lbc2;
                            button21.setOnClickListener(view -> openLinkAlt(finalTrgb12, finalLbc22, view));
                        } else {
                            button21.setVisibility(View.GONE);
                        }
                        // Without "tb2" the second button keeps its layout text; it closes the
                        // dialog either way.
                        if (!tb22.equals("")) {
                            button22.setText(tb22);
                        }
                        button22.setOnClickListener(view -> dismissDialog(dialog2, view));
                        dialog2.show();
                    }
                }
            }

            // Link mode "1" opens the URL in WebViewActivity under the "target" extra; any other
            // mode hands it to an ACTION_VIEW intent.
            private void openLink(String imgTarget7, String imgUrl7, View view) {
                Intent intent;
                if (imgTarget7.equals("1")) {
                    intent = new Intent(JadwalTrxActivity.this.getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("target", imgUrl7);
                } else {
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(imgUrl7));
                }
                JadwalTrxActivity.this.startActivity(intent);
            }

            // Same as openLink, for the first button.
            private void openLinkAlt(String imgTarget7, String imgUrl7, View view) {
                Intent intent;
                if (imgTarget7.equals("1")) {
                    intent = new Intent(JadwalTrxActivity.this.getApplicationContext(), WebViewActivity.class);
                    intent.putExtra("target", imgUrl7);
                } else {
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(imgUrl7));
                }
                JadwalTrxActivity.this.startActivity(intent);
            }

            // Passes the broadcast's "idtrx" as "kodedata" to StrukTransaksi, then closes the
            // alert.
            private void openTransactionDetail(Intent intent, DialogInterface dialogInterface, int i) {
                Intent detailIntent = new Intent(JadwalTrxActivity.this.getApplicationContext(), StrukTransaksi.class);
                detailIntent.putExtra("kodedata", intent.getStringExtra("idtrx"));
                JadwalTrxActivity.this.startActivity(detailIntent);
                dialogInterface.cancel();
            }

            private static void dismissDialog(Dialog dialog, View view) {
                dialog.cancel();
            }

            private static void closeDialog(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }

            private static void closeDialogAlt(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        };
        // Stored before registering so onPause and onStop can find it. A failed registration is
        // only logged.
        this.resultReceiver = receiver;
        try {
            // From API 26 the three-argument registerReceiver is used, passing
            // Context.RECEIVER_NOT_EXPORTED.
            if (Build.VERSION.SDK_INT >= 26) {
                registerReceiver(receiver, new IntentFilter(getPackageName() + ".updsts"), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, new IntentFilter(getPackageName() + ".updsts"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // onPause runs before onStop, so this usually finds null after the first unregister.
        BroadcastReceiver receiver = this.resultReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
            this.resultReceiver = null;
        }
    }

    /**
     * Toolbar navigation goes to MainActivity with the back-to-home flag, as goHome does after the
     * error dialog.
     */
    private void goHomeFromNavigation(View view) {
        this.globals.setBackToHome(Boolean.TRUE);
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
    }


    /**
     * Tile click handlers: each passes its own code, the same one registered with the tile in
     * onCreate, to menuRouter.open.
     */
    private void onMenu445875Click(View view) {
        menuRouter.open("445875");
    }

    private void onMenu445876Click(View view) {
        menuRouter.open("445876");
    }

    private void onMenu445897Click(View view) {
        menuRouter.open("445897");
    }

    private void onMenu445894Click(View view) {
        menuRouter.open("445894");
    }

    private void onMenu445895Click(View view) {
        menuRouter.open("445895");
    }

    private void onMenu445893Click(View view) {
        menuRouter.open("445893");
    }

    private void onMenu445885Click(View view) {
        menuRouter.open("445885");
    }

    private void onMenu445909Click(View view) {
        menuRouter.open("445909");
    }

    private void onMenu445899Click(View view) {
        menuRouter.open("445899");
    }

    private void onMenu445910Click(View view) {
        menuRouter.open("445910");
    }

    private void onMenu445908Click(View view) {
        menuRouter.open("445908");
    }

    private void onMenu445873Click(View view) {
        menuRouter.open("445873");
    }

    private void onMenu445878Click(View view) {
        menuRouter.open("445878");
    }

    private void onMenu445867Click(View view) {
        menuRouter.open("445867");
    }

    private void onMenu445907Click(View view) {
        menuRouter.open("445907");
    }

    private void onMenu445866Click(View view) {
        menuRouter.open("445866");
    }

    private void onMenu445880Click(View view) {
        menuRouter.open("445880");
    }

    private void onMenu445879Click(View view) {
        menuRouter.open("445879");
    }

    private void onMenu445921Click(View view) {
        menuRouter.open("445921");
    }

    private void onMenu445922Click(View view) {
        menuRouter.open("445922");
    }

    private void onMenu445931Click(View view) {
        menuRouter.open("445931");
    }

    private void onMenu445918Click(View view) {
        menuRouter.open("445918");
    }

    private void onMenu445919Click(View view) {
        menuRouter.open("445919");
    }

    private void onMenu445903Click(View view) {
        menuRouter.open("445903");
    }

    private void onMenu445905Click(View view) {
        menuRouter.open("445905");
    }

    private void onMenu445901Click(View view) {
        menuRouter.open("445901");
    }

    private void onMenu445870Click(View view) {
        menuRouter.open("445870");
    }

    private void onMenu445868Click(View view) {
        menuRouter.open("445868");
    }

    private void onMenu445869Click(View view) {
        menuRouter.open("445869");
    }

    private void onMenu445902Click(View view) {
        menuRouter.open("445902");
    }

    private void onMenu445925Click(View view) {
        menuRouter.open("445925");
    }

    /**
     * Handler of one of the two tagged tiles, which applyMenuFilter can hide.
     */
    private void onMenu445927Click(View view) {
        menuRouter.open("445927");
    }

    private void onMenu445926Click(View view) {
        menuRouter.open("445926");
    }

    private void onMenu445929Click(View view) {
        menuRouter.open("445929");
    }

    private void onMenu445928Click(View view) {
        menuRouter.open("445928");
    }

    private void onMenu445900Click(View view) {
        menuRouter.open("445900");
    }

    private void onMenu445898Click(View view) {
        menuRouter.open("445898");
    }

    private void onMenu445917Click(View view) {
        menuRouter.open("445917");
    }

    private void onMenu445916Click(View view) {
        menuRouter.open("445916");
    }

    private void onMenu445915Click(View view) {
        menuRouter.open("445915");
    }

    private void onMenu445871Click(View view) {
        menuRouter.open("445871");
    }

    private void onMenu445872Click(View view) {
        menuRouter.open("445872");
    }

    private void onMenu445923Click(View view) {
        menuRouter.open("445923");
    }

    private void onMenu445924Click(View view) {
        menuRouter.open("445924");
    }

    private void onMenu445930Click(View view) {
        menuRouter.open("445930");
    }

    private void onMenu445891Click(View view) {
        menuRouter.open("445891");
    }

    private void onMenu445886Click(View view) {
        menuRouter.open("445886");
    }

    private void onMenu445920Click(View view) {
        menuRouter.open("445920");
    }

    private void onMenu445933Click(View view) {
        menuRouter.open("445933");
    }

    private void onMenu445944Click(View view) {
        menuRouter.open("445944");
    }

    private void onMenu445951Click(View view) {
        menuRouter.open("445951");
    }

    private void onMenu445948Click(View view) {
        menuRouter.open("445948");
    }

    private void onMenu445953Click(View view) {
        menuRouter.open("445953");
    }

    private void onMenu445952Click(View view) {
        menuRouter.open("445952");
    }

    private void onMenu445942Click(View view) {
        menuRouter.open("445942");
    }

    private void onMenu445940Click(View view) {
        menuRouter.open("445940");
    }

    private void onMenu445939Click(View view) {
        menuRouter.open("445939");
    }

    private void onMenu445938Click(View view) {
        menuRouter.open("445938");
    }

    private void onMenu445937Click(View view) {
        menuRouter.open("445937");
    }

    private void onMenu445936Click(View view) {
        menuRouter.open("445936");
    }

    private void onMenu445935Click(View view) {
        menuRouter.open("445935");
    }

    private void onMenu445954Click(View view) {
        menuRouter.open("445954");
    }

    /**
     * Handler of the last tile registered in onCreate; a tile's handler and its MenuItem2 use the
     * same code.
     */
    private void onMenu445976Click(View view) {
        menuRouter.open("445976");
    }


    /**
     * Runs on every member summary delivery, and an empty member id is ignored. The first delivery
     * with an id stores the menu filter code and runs the first fetch: a search launch searches by
     * its "query", anything else loads from offset 0. Every delivery with an id applies the filter.
     */
    private void onSessionChanged(Intent intent, MemberSummary memberSummary) {
        // session is replaced before the id check, so the request tasks use the latest summary
        // even when its id is empty.
        this.session = memberSummary;
        if (!memberSummary.getMemberId().isEmpty()) {
            this.menuCode = memberSummary.getMenuFilter();
            // Applied on every delivery with an id, so a new filter code from a later summary
            // shows or hides tiles again.
            applyMenuFilter();
            if (!this.firstFetchDone) {
                // Set before the fetch so a delivery that comes while the request runs does not
                // start another first fetch.
                this.firstFetchDone = true;
                // The intent is the launch intent captured in onCreate.
                if ("android.intent.action.SEARCH".equals(intent.getAction())) {
                    searchByTujuan(intent.getStringExtra("query"));
                } else {
                    fetchSchedules("0", "", "", "");
                }
            }
        }
    }

    /**
     * Shows or hides each tile by its tag. Called from onSessionChanged, because the filter code
     * arrives with the member, after onCreate.
     */
    private void applyMenuFilter() {
        // Hide the menu entries whose tag contains the member's menu filter code
        for (int i = 0; i < this.menuItems.size(); i++) {
            MenuItem2 menuItem2 = (MenuItem2) this.menuItems.get(i);
            // The code is wrapped in bars, giving "|PPOB GAS|" for a code of "PPOB GAS"; only two
            // tags set in onCreate are non-empty, "|PPOB GAS|" and "|PPOB TV|".
            boolean hidden = ApiHelper.contains(menuItem2.getTag(), "|" + this.menuCode + "|");
            View itemView = menuItem2.getView();
            if (hidden) {
                itemView.setVisibility(View.GONE);
            } else {
                // This branch brings back a tile an earlier filter hid.
                itemView.setVisibility(View.VISIBLE);
            }
        }
    }

}
