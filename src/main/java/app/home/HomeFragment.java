/*
 * Builds a home screen from a grid of menu tiles and an auto-sliding banner pager. onViewCreated
 * loads each tile icon with Glide, wires each tile to MenuRouter with a fixed code, and records
 * the code and view in menuItems. Member summaries from BannerViewModel, and the stored filter in
 * onResume, then hide or show those tiles. When a member id was passed in, BannerTask gathers cell
 * data and calls the API, handleResponse moves the result onto the UI thread, and
 * showBannerOrDialog either fills the pager or shows a store or logout dialog. A mainHandler loop
 * advances the pager while autoSlideEnabled is true, and setAutoSlide pauses it for three seconds
 * on request.
 */
package app.home;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.ApiHelper;
import com.quasarix.otoreport.library.ApiRequest;
import com.quasarix.otoreport.library.Decryptor;
import com.quasarix.otoreport.library.MemberSummary;
import com.quasarix.otoreport.library.MenuItem2;
import com.quasarix.otoreport.library.setting;

import databinding.HomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Both values go into the Bundle under "home" and "idmem", the same keys onCreate reads back through
     * getArguments(), so the keys must stay in step.
     */
    public static HomeFragment newInstance(int home, String idMem){
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt( "home", home);
        args.putString("idmem", idMem);
        fragment.setArguments(args);
        return fragment;
    }
    private int homeType;
    /**
     * The menu filter last applied to the tiles, set by onResume and updateMenuVisibility.
     */
    private String currentKey;
    /**
     * Holds MenuItem2 entries that pair a menu code with its view. It is filled in onViewCreated
     * and walked by onResume and updateMenuVisibility, so it is null before the view exists.
     */
    private ArrayList menuItems;
    /**
     * Activity-scoped and created in onViewCreated, so it is null before then. showBannerOrDialog
     * hands it to each BannerPagerAdapter, and its command and active-state values drive
     * sendPendingEvent and setAutoSlide.
     */
    private HomeViewModel homeViewModel;
    /**
     * Non-null only after setAutoSlide(false) has started a three-second resume;
     * setAutoSlide(true) cancels it and sets it back to null, and onDestroy removes its callbacks.
     */
    private Handler autoSlideHandler;
    setting settings;
    /**
     * Set in onCreate to the usable window width, halved on devices that hasEnoughMemory rejects;
     * columnWidth is always half of it.
     */
    int screenWidth;
    int columnWidth;
    private HomeBinding binding;
    private BannerViewModel bannerViewModel;
    int slideIndex= 0;
    HashMap cacheMap = new HashMap();
    /**
     * Checked by slideBanner on each tick; while it is false the loop keeps rescheduling but
     * leaves the page alone. onViewCreated, onResume and setAutoSlide(true) set it, and onPause,
     * onStop, onDestroy and setAutoSlide(false) clear it.
     */
    boolean autoSlideEnabled = false;
    boolean loading = false;
    /**
     * The last MemberSummary accepted by updateMenuVisibility, and the source of the filter that
     * onResume reapplies.
     */
    MemberSummary state = new MemberSummary();
    /**
     * Each open* helper passes its own fixed code to MenuRouter.openMenuItem, and onViewCreated
     * stores that same code with the tile's view in menuItems, so a tile's click target and its
     * filter entry must keep matching codes.
     */
    private static void openBacaHadist(MenuRouter router, View view) {
        router.openMenuItem("445938");
    }

    private static void openBerbagi(MenuRouter router, View view) {
        router.openMenuItem("445939");
    }

    private static void openBantuSedekah(MenuRouter router, View view) {
        router.openMenuItem("445940");
    }

    private static void openSlider(MenuRouter router, View view) {
        router.openMenuItem("445942");
    }

    private static void openPpob(MenuRouter router, View view) {
        router.openMenuItem("445952");
    }

    private static void openAutodebet(MenuRouter router, View view) {
        router.openMenuItem("445953");
    }

    private static void openKebaikan(MenuRouter router, View view) {
        router.openMenuItem("445948");
    }

    private static void openCaraTransfer(MenuRouter router, View view) {
        router.openMenuItem("445951");
    }

    private static void openMenuZ(MenuRouter router, View view) {
        router.openMenuItem("445935");
    }

    private static void openSizarma(MenuRouter router, View view) {
        router.openMenuItem("445936");
    }

    private static void openRamadhan(MenuRouter router, View view) {
        router.openMenuItem("445937");
    }

    private static void openCaraMenarik(MenuRouter router, View view) {
        router.openMenuItem("445944");
    }

    private static void openCaraMenabung(MenuRouter router, View view) {
        router.openMenuItem("445933");
    }
    String textC = "";
    String textD = "";
    String textE = "";
    String textF = "";
    String textG = "";
    String textH = "";
    /**
     * Filled from the "idmem" argument; an empty value skips the banner request in onViewCreated,
     * and otherwise it is sent with each BannerTask request.
     */
    String memberId = "";
    /**
     * Main-looper handler that carries the banner slide loop; it is created in onViewCreated and
     * cleared of callbacks in onDestroyView and onDestroy.
     */
    private Handler mainHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout parameters here; the fragment manager attaches the
        // returned root itself.
        binding = HomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        autoSlideEnabled = false;
        // Stops both main-thread timers: the slide loop on mainHandler, and any pending resume on
        // autoSlideHandler, which is null unless setAutoSlide(false) created it.
        mainHandler.removeCallbacksAndMessages(null);
        if (autoSlideHandler != null) {
            autoSlideHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is only usable between onCreateView and this point. The slide loop of this
        // view's pager ends with it; a new view starts its own.
        binding = null;
        mainHandler.removeCallbacksAndMessages(null);
    }



    /**
     * True only on a device not flagged as low-RAM whose per-app heap class is at least 128 MB;
     * for example, a memory class of 96 gives false, and 256 on a regular device gives true.
     */
    boolean hasEnoughMemory(){
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        boolean lowRamDevice = am.isLowRamDevice();
        int memoryClass = am.getMemoryClass();
        return !lowRamDevice && memoryClass >= 128;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeType = getArguments().getInt("home");
        memberId = getArguments().getString("idmem");
        // For a window 1080 pixels wide, screenWidth is 1080 and columnWidth 540 with enough
        // memory; otherwise they are 540 and 270.
        int calWidth = screenWidth(getActivity());
        if(hasEnoughMemory()){
            screenWidth = calWidth;
        }else{
            screenWidth = calWidth / 2;
        }
        columnWidth = screenWidth / 2;
        // Scoped to the owner returned by requireActivity(), not to this fragment.
        bannerViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
    }

    /**
     * On API 30 and above, takes the window bounds and subtracts the left and right system-bar
     * insets, counted even while the bars are hidden; bounds 1080 wide with a 48-pixel bar on one
     * side give 1032. Older versions return the default display's full widthPixels.
     */
    public static int screenWidth(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            android.view.WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            android.graphics.Insets insets = metrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return metrics.getBounds().width() - insets.left - insets.right;
        } else {
            android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }

    }
    /**
     * Schedule auto slide ke halaman berikutnya
     */
    private void scheduleNextSlide(int delay, ViewPager pager, BannerPagerAdapter adapter) {
        // Each call posts one tick, and slideBanner posts the next, so a single call starts a loop
        // that runs until the callbacks on mainHandler are removed.
        mainHandler.postDelayed(() -> slideBanner(pager, adapter, delay), delay);
    }


    private void loadBanners(String origin,ViewPager pager, LinearLayout ldot, int delay, int height) {
        // Passes BannerTask to ApiRequest with a callback that casts the result to JSONObject and
        // forwards it to handleResponse; the pager, dots, delay and height are carried along
        // unchanged in the lambda.
        new ApiRequest().execute(new BannerTask(origin),
                (e) -> handleResponse(pager, height, ldot, delay, (JSONObject) e)
        );
    }

    /**
     * Rebuilds every dot from scratch: clears ldot, adds count inactive dots of 25 by 25 pixels
     * with 10-pixel margins, each tapping through to onIndicatorClick with its own position, then
     * marks index active. With count 4 and index 2, the third dot is active. With count 0 the
     * layout stays empty and index is not read; otherwise index must be below count.
     */
    void buildIndicators(LinearLayout ldot, int count, int index, ViewPager pager) {
        ImageView[] dot = new ImageView[count];
        ldot.removeAllViews();
        for (int i = 0; i < count; i++) {
            // A per-iteration copy of i, because the lambda needs an effectively final value.
            final int pos = i;
            dot[i] = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(25, 25));
            params.setMargins(10, 10, 10, 10);
            dot[i].setLayoutParams(params);
            dot[i].setImageResource(R.drawable.indicator_inactive);
            dot[i].setOnClickListener((v) -> onIndicatorClick(pager, pos, ldot, count, v));
            ldot.addView(dot[i]);
        }
        if (count > 0)
            dot[index].setImageResource(R.drawable.indicator_active);
    }

    // ------------------------------------------------------------------
// Callable untuk memuat banner beserta info sel jaringan
    class BannerTask implements Callable<JSONObject> {
        /**
         * Passed unchanged to sendRequest.
         */
        private String source;

        public BannerTask(String source) {
            this.source = source;
        }

        @Override
        public JSONObject call() {
            ApiHelper api = new ApiHelper();
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String regID = pref.getString("regID", null);
            String MCC = "";
            String MNC = "";
            int CID = 0;
            int LAC = 0;

            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                int readPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
                if (readPermission == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                    if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                        String networkOperator = telephonyManager.getNetworkOperator();
                        if (networkOperator != null && !networkOperator.isEmpty()) {
                            GsmCellLocation location = (GsmCellLocation) telephonyManager.getCellLocation();
                            if (location != null) {
                                CID = location.getCid();
                                // Keeps only the low 16 bits, so a negative value such as -1
                                // becomes 65535.
                                LAC = location.getLac() & 0xffff;
                                // The first three characters of the operator string are the MCC
                                // and the rest the MNC, so "12345" gives "123" and "45"; a shorter
                                // string leaves both empty.
                                if (networkOperator.length() >= 3) {
                                    MCC = networkOperator.substring(0, 3);
                                    MNC = networkOperator.substring(3);
                                }
                            }
                        }
                    }
                }
            }
            // A cell that could not be read is sent as "0" for both values.
            String CID_gsm = Integer.toString(CID);
            String LAC_gsm = Integer.toString(LAC);
            return api.sendRequest(memberId, regID, "sldr2", "", "paralel", source, "", CID_gsm, LAC_gsm, MCC, MNC);
        }
    }
    /**
     * Chooses one of three outcomes from the response keys. With "0001" present and "0102" null or
     * absent, "0101" must be a JSON array and "1001" positive for banners to load. Otherwise, with
     * "0101", "0102" and "0103" all present, their decrypted texts form a dialog whose button
     * opens the store page. Failing that, with "0001" equal to "04" and "0101" and "0102" present,
     * a dialog's OK logs out. A null response, or one matching none of these, shows nothing, and
     * any exception is printed and swallowed.
     */
    private void showBannerOrDialog(JSONObject e, ViewPager pager, int height, LinearLayout ldot, int delay) {
        Decryptor dec = new Decryptor();
        try {
            if (e != null && e.isNull("0001") == false && e.isNull("0102") == true) {
                String bannerList = e.getString("0101");
                ApiHelper api = new ApiHelper();
                boolean isValid = api.isJsonArray(bannerList);
                if (isValid && e.getInt("1001") > 0) {
                    ArrayList dataLists = new ArrayList();
                    JSONArray dataImage = e.getJSONArray("0101");
                    if (dataImage.length() > 0) {
                        HashMap map;

                        // Each element must carry "gambar", "jenis" and "linkweb", or getString
                        // throws and the catch below drops the whole list; "linkweb" is stored
                        // under the key "link".
                        for (int i = 0; i < dataImage.length(); i++) {
                            JSONObject jsonObject = dataImage.getJSONObject(i);
                            map = new HashMap();
                            map.put("gambar", jsonObject.getString("gambar"));
                            map.put("jenis", jsonObject.getString("jenis"));
                            map.put("link", jsonObject.getString("linkweb"));
                            dataLists.add(map);
                        }
                    }
                    // An empty array still reaches a new adapter with an empty list.
                    if (pager != null) {
                        BannerPagerAdapter adcover = new BannerPagerAdapter(getActivity(), dataLists, height, homeViewModel);
                        pager.setAdapter(adcover);
                        pager.setCurrentItem(0);
                        if (ldot != null) {
                            // The dots start at page 0 to match setCurrentItem(0), and the
                            // listener keeps them in step afterward.
                            buildIndicators(ldot, adcover.getCount(),0, pager);
                            pager.addOnPageChangeListener(new PageChangeListener(this, ldot, adcover, pager));
                        }
                        // Starts the slide loop with delay milliseconds between ticks;
                        // onViewCreated passes 5000.
                        scheduleNextSlide(delay, pager , adcover);
                    }
                }
            } else {
                if (e != null && !e.isNull("0101") && !e.isNull("0102") && !e.isNull("0103")) {
                    String title = new String(dec.decrypt(e.getString("0101"), ""));
                    String message = new String(dec.decrypt(e.getString("0102"), ""));
                    String button_text = new String(dec.decrypt(e.getString("0103"), ""));
                    new AlertDialog.Builder(getActivity())
                            .setTitle(title)
                            .setMessage(message)
                            .setPositiveButton(button_text, this::openMarket)
                            .show();
                }else {
                    if(e != null && !e.isNull("0001") && !e.isNull("0101") && !e.isNull("0102")){
                        // Only the value "04" leads to the logout dialog; any other value shows
                        // nothing.
                        if(e.getString("0001").equals("04")) {
                            String title = new String(dec.decrypt(e.getString("0101"), ""));
                            String message = new String(dec.decrypt(e.getString("0102"), ""));
                            new AlertDialog.Builder(getActivity())
                                    .setTitle(title)
                                    .setMessage(message)
                                    .setPositiveButton(R.string.button_ok, this::logout)
                                    .show();
                        }
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing only stops page changes; the slide loop keeps ticking and starts advancing again
        // once onResume sets the flag.
        autoSlideEnabled = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        autoSlideEnabled = true;
        state.getMemberId().isEmpty();
        // Reapplies the stored filter each time the fragment resumes. A tile is hidden when
        // ApiHelper.contains is true for its code and the filter wrapped in pipes, and shown
        // otherwise; with filter "X", the search string is "|X|". An empty filter leaves
        // visibility as it was.
        if(!state.getMenuFilter().isEmpty() ){
            currentKey = state.getMenuFilter();
            for (int i = 0; i < menuItems.size(); i++) {
                MenuItem2 menuItem = (MenuItem2) menuItems.get(i);
                String menuRole = menuItem.getCode();
                boolean allowed = ApiHelper.contains(menuRole, "|" + currentKey + "|");
                View menuView = menuItem.getView();
                if (allowed) {
                    menuView.setVisibility(View.GONE);
                } else {
                    menuView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        autoSlideEnabled = false;
    }

    private void onIndicatorClick(ViewPager pager, int pos, LinearLayout ldot, int count, View v) {
        // When the page actually changes, PageChangeListener redraws the dots as well; a tap on
        // the current dot is handled only by the rebuild here.
        pager.setCurrentItem(pos);
        buildIndicators(ldot, count,pos, pager);
    }


    /**
     * Advances one page and wraps at the end: with 3 pages and page 2 current, nextItem is 3,
     * which becomes 0. The next tick is posted whether or not the gate allowed a move.
     */
    private void slideBanner(ViewPager pager, BannerPagerAdapter adcover, int delay) {
        if (autoSlideEnabled) {
            int nextItem = pager.getCurrentItem() + 1;
            if (nextItem >= adcover.getCount()) nextItem = 0;
            pager.setCurrentItem(nextItem);
        }
        scheduleNextSlide(delay, pager, adcover);
    }

    private void openMarket(DialogInterface d, int i) {
        // Dismisses the dialog, then opens this app's store page through a market: URI, falling
        // back to the https store page when no activity handles that scheme.
        d.cancel();
        String packageName = getActivity().getPackageName();
        Intent iMarket = null;
        try {
            iMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            startActivity(iMarket);
        } catch (ActivityNotFoundException anfe) {
            iMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            startActivity(iMarket);
        }
    }

    private void logout(DialogInterface d, int i) {
        d.cancel();
        // Starts MainActivity with the boolean extra "logout" set to true.
        final Intent logout = new Intent(getActivity(), MainActivity.class);
        logout.putExtra("logout", true);
        startActivity(logout);
    }


    private void handleResponse(ViewPager pager, int height, LinearLayout ldot, int delay, JSONObject e) {
        // The response may arrive off the main thread, and views may only be changed on the UI
        // thread. A fragment that has left its activity by then drops the response.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showBannerOrDialog(e, pager, height, ldot, delay));
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Order matters: homeViewModel and mainHandler must exist before loadBanners, whose
        // response path uses both, and menuItems must be filled before the member-summary observer
        // can walk it.
        settings = new setting(getActivity());
        autoSlideEnabled = true;

        homeViewModel = new ViewModelProvider(this.requireActivity()).get(HomeViewModel.class);
        mainHandler = new Handler(Looper.getMainLooper());
        // Every tile listener shares this router, built with the state object held at this moment.
        MenuRouter menuRouter = new MenuRouter(getActivity(), state);
        menuItems = new ArrayList();
        // Each tile follows the same steps: load its icon at 144 by 144 pixels, tap through its
        // open* helper, and record the matching code with its view in menuItems.
        Glide
                .with(getActivity())
                .load(R.drawable.cara_menabung)
                .override(144, 144)
                .into(binding.iconCaraMenabung);
        LinearLayout btnMA = binding.menuCaraMenabung;
        btnMA.setOnClickListener( v -> openCaraMenabung(menuRouter, v));
        menuItems.add(new MenuItem2("445933","", btnMA));
        Glide
                .with(getActivity())
                .load(R.drawable.cara_menarik)
                .override(144, 144)
                .into(binding.iconCaraMenarik);
        LinearLayout btnMJ = binding.menuCaraMenarik;
        btnMJ.setOnClickListener( v -> openCaraMenarik(menuRouter, v));
        menuItems.add(new MenuItem2("445944","", btnMJ));

        Glide
                .with(getActivity())
                .load(R.drawable.cara_transfer)
                .override(144, 144)
                .into(binding.iconCaraTransfer);
        LinearLayout btnPA = binding.menuCaraTransfer;
        btnPA.setOnClickListener( v -> openCaraTransfer(menuRouter, v));
        menuItems.add(new MenuItem2("445951","", btnPA));
        Glide
                .with(getActivity())
                .load(R.drawable.kebaikan)
                .override(144, 144)
                .into(binding.iconKebaikan);
        LinearLayout btnMF = binding.menuKebaikan;
        btnMF.setOnClickListener( v -> openKebaikan(menuRouter, v));
        menuItems.add(new MenuItem2("445948","", btnMF));
        Glide
                .with(getActivity())
                .load(R.drawable.mandiri_autodebet)
                .override(144, 144)
                .into(binding.iconAutodebet);
        LinearLayout btnPL = binding.menuAutodebet;
        btnPL.setOnClickListener( v -> openAutodebet(menuRouter, v));
        menuItems.add(new MenuItem2("445953","", btnPL));
        Glide
                .with(getActivity())
                .load(R.drawable.ppob)
                .override(144, 144)
                .into(binding.iconPpob);
        LinearLayout btnPK = binding.menuPpob;
        btnPK.setOnClickListener( v -> openPpob(menuRouter, v));
        menuItems.add(new MenuItem2("445952","", btnPK));
        Glide
                .with(getActivity())
                .load(R.drawable.slider)
                .override(144, 144)
                .into(binding.iconSlider);
        LinearLayout btnM = binding.menuSlider;
        btnM.setOnClickListener( v -> openSlider(menuRouter, v));
        menuItems.add(new MenuItem2("445942","", btnM));
        Glide
                .with(getActivity())
                .load(R.drawable.bantu_sedekah)
                .override(144, 144)
                .into(binding.iconBantuSedekah);
        LinearLayout btnWa = binding.menuBantuSedekah;
        btnWa.setOnClickListener( v -> openBantuSedekah(menuRouter, v));
        menuItems.add(new MenuItem2("445940","", btnWa));
        Glide
                .with(getActivity())
                .load(R.drawable.berbagi)
                .override(144, 144)
                .into(binding.iconBerbagi);
        LinearLayout btnMZ;
        btnMZ = binding.menuBerbagi;
        btnMZ.setOnClickListener( v -> openBerbagi(menuRouter, v));
        menuItems.add(new MenuItem2("445939","", btnMZ));
        Glide
                .with(getActivity())
                .load(R.drawable.baca_hadist)
                .override(144, 144)
                .into(binding.iconBacaHadist);
        LinearLayout btnM4 ;
        btnM4 = binding.menuBacaHadist;
        btnM4.setOnClickListener( v -> openBacaHadist(menuRouter, v));
        menuItems.add(new MenuItem2("445938","", btnM4));
        Glide
                .with(getActivity())
                .load(R.drawable.ramadhan_icon)
                .override(144, 144)
                .into(binding.iconRamadhan);
        LinearLayout btnM1;
        btnM1 = binding.menuRamadhan;
        btnM1.setOnClickListener( v -> openRamadhan(menuRouter, v));
        menuItems.add(new MenuItem2("445937","", btnM1));
        Glide
                .with(getActivity())
                .load(R.drawable.sizarma)
                .override(144, 144)
                .into(binding.iconSizarma);
        LinearLayout btnM2;
        btnM2 = binding.menuSizarma;
        btnM2.setOnClickListener( v -> openSizarma(menuRouter, v));
        menuItems.add(new MenuItem2("445936","", btnM2));
        Glide
                .with(getActivity())
                .load(R.drawable.z)
                .override(144, 144)
                .into(binding.iconZ);
        LinearLayout btnM3;
        btnM3 = binding.menuZ;
        btnM3.setOnClickListener( v -> openMenuZ(menuRouter, v));
        menuItems.add(new MenuItem2("445935","", btnM3));
        // Bound to the view's lifecycle, so delivery stops when the view is destroyed and a new
        // view registers its own observer.
        bannerViewModel.getMemberSummary().observe(getViewLifecycleOwner(), (state) -> {
            updateMenuVisibility(state);
        });

        // Banners load only for a non-empty member id, with a 5000 ms slide delay and a height of
        // 180 passed on to the adapter.
        if(!memberId.isEmpty()) {
            String origin = "471";
            ViewPager pager = binding.bannerPager;
            LinearLayout layoutDots = binding.bannerDots;
            loadBanners(origin, pager, layoutDots, 5000, 180);
        }
        // A non-empty command string is opened as a menu code through the shared router.
        homeViewModel.getCommand().observe(getViewLifecycleOwner(), (path) ->{
            sendPendingEvent(menuRouter,path);
        });
        homeViewModel.getActiveState().observe(getViewLifecycleOwner(), (enabled) -> {
            setAutoSlide(enabled);
        });

    }
    private void sendPendingEvent(MenuRouter menuRouter, String path) {
        // Null and empty paths are ignored, and the command is cleared before opening, so the
        // cleared value opens nothing when it is delivered.
        if(path != null && !path.equals("") ){
            homeViewModel.setCommand("");
            menuRouter.openMenuItem(path);
        }
    }

    // Saat auto slide dimatikan, aktifkan lagi lewat view model setelah 3 detik
    private void setAutoSlide(Boolean enabled) {
        if(enabled){
            autoSlideEnabled = true;
            // Cancels a pending resume and sets the handler to null, so the next false starts a
            // fresh timer.
            if(autoSlideHandler != null){
                autoSlideHandler.removeCallbacksAndMessages(null);
                autoSlideHandler = null;
            }
        }else{
            autoSlideEnabled = false;
            // Only the first false starts the three-second timer; further false values while it is
            // pending do not restart it, so two requests one second apart still resume three
            // seconds after the first.
            if(autoSlideHandler == null){
                autoSlideHandler = new Handler(Looper.getMainLooper());
                autoSlideHandler.postDelayed(() -> resumeAutoSlide(), 3000 );
            }
        }
    }

    private void resumeAutoSlide() {
        // Sets the view model's active flag instead of the field directly.
        homeViewModel.setActive(true);
    }

    /**
     * Ignores a summary with an empty member id. Otherwise the tiles are walked only when its
     * filter differs from the stored one: stored "A" and incoming "A" skips the walk, while
     * incoming "B" hides each tile whose code ApiHelper.contains matches against "|B|" and shows
     * the rest. The summary is then stored and its filter recorded in currentKey, so onResume
     * reapplies it.
     */
    private void updateMenuVisibility(MemberSummary state) {
        String key = state.getMemberId();
        if (!key.isEmpty()) {

            if (!this.state.getMenuFilter().equals(state.getMenuFilter())) {
                if (!menuItems.isEmpty()) {
                    for (int i = 0; i < menuItems.size(); i++) {
                        MenuItem2 menuItem = (MenuItem2) menuItems.get(i);
                        String menuRole = menuItem.getCode();
                        boolean allowed = ApiHelper.contains(menuRole, "|" + state.getMenuFilter() + "|");
                        View menuView = menuItem.getView();
                        if (allowed) {
                            menuView.setVisibility(View.GONE);
                        } else {
                            menuView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            this.state = state;
            currentKey = state.getMenuFilter();
        }
    }
}
