/*
 * Shows the home menu: a fixed set of icon tiles, each opening a menu id through MenuRouter, plus
 * a summary line built from the member's data. onCreate reads the "home" and "idmem" arguments,
 * sizes the cards and fetches the activity-scoped BannerViewModel, and onViewCreated observes that
 * view model, so onCreate must run first. A member update hides the tiles whose id matches the
 * member's filter and fills the placeholders in the summary, and onResume reapplies both from the
 * last summary stored. A command in HomeViewModel opens a menu, and its active flag drives a 3 s
 * timer that sets the flag back to TRUE.
 */
package app.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.ApiHelper;
import com.quasarix.otoreport.library.MemberSummary;
import com.quasarix.otoreport.library.MenuItem2;
import com.quasarix.otoreport.library.setting;

import java.util.ArrayList;
import java.util.HashMap;

import databinding.FragmentHomeMenuBinding;

public class HomeFragment2 extends Fragment implements View.OnClickListener {

    private int homeId;
    /**
     * Fetched from the activity's ViewModelProvider, so everything in the same activity that asks
     * for HomeViewModel gets this same instance.
     */
    private HomeViewModel homeViewModel;
    private BannerViewModel infoViewModel;
    private FragmentHomeMenuBinding binding;
    setting settings;
    int pendingIndex = 0;
    HashMap extras = new HashMap();
    /**
     * Set true on view creation, on resume and when the active flag turns true; cleared on pause,
     * stop, destroy and when the flag turns false.
     */
    boolean resumed = false;
    boolean hasLoaded = false;
    /**
     * Last summary accepted by updateMemberInfo, compared with each new one to decide whether the
     * tiles need filtering again.
     */
    MemberSummary memberInfo = new MemberSummary();
    String headerText = "";
    String balanceText = "";
    String commissionText = "";
    String pointText = "";
    String nameText = "";
    String saldoText = "";
    String memberId = "";
    /**
     * Computed in onCreate: the usable width, halved on low-memory devices, with cardWidth half of
     * that.
     */
    int screenWidth, cardWidth;
    /**
     * Bound to binding.infoText only inside updateMemberInfo, so it stays null until a summary
     * with a non-empty member id arrives.
     */
    private TextView summaryText;
    /**
     * Filter string from the latest summary, against which tile ids are matched.
     */
    private String activeFilter;
    /**
     * MenuItem2 entries that pair each tile's menu id with its view; filled in onViewCreated and
     * walked on every filter pass.
     */
    private ArrayList menuItems;
    private Handler mainHandler;
    /**
     * Non-null only while a 3 s resume timer is pending; onActiveChanged checks this so it never
     * starts a second timer.
     */
    private Handler hideHandler;

    public HomeFragment2() {
        // Required empty public constructor
    }

    /**
     * The argument keys "home" and "idmem" must match the ones read back in onCreate.
     */
    public static HomeFragment2 newInstance(int home, String memberId) {
        HomeFragment2 fragment = new HomeFragment2();
        Bundle args = new Bundle();
        args.putInt("home", home);
        args.putString("idmem", memberId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onViewCreated and updateMemberInfo reach the tiles and the
        // summary text through it.
        binding = FragmentHomeMenuBinding.inflate(inflater, container, false);

        return binding.getRoot();

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        resumed = false;
        // Drops every pending callback on mainHandler and the pending hide timer, so nothing
        // already queued there runs after this point.
        mainHandler.removeCallbacksAndMessages(null);
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A fragment can outlive its view, so dropping the binding releases the old view tree;
        // observers registered with getViewLifecycleOwner are removed when the view is destroyed.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;
        if (!memberInfo.getPromoNote().isEmpty()) {
            // Placeholders are replaced one after another: the note "ID [idmember] [saldo]" with
            // id "A1" and balance "5000" becomes "ID A1 5000", and text with no placeholders stays
            // unchanged. When memberInfo came through updateMemberInfo, summaryText is already
            // bound.
            String replacedText = memberInfo.getPromoNote().replace("[idmember]", memberInfo.getMemberId()).replace("[saldo]", memberInfo.getBalance()).replace("[komisi]", memberInfo.getCommission()).replace("[nama]", memberInfo.getName()).replace("[poin]", memberInfo.getPoints());
            summaryText.setText(replacedText);
            // Selecting the TextView is what lets it scroll when it uses marquee ellipsizing.
            summaryText.setSelected(true);
            if (!memberInfo.getMenuFilter().isEmpty()) {
                activeFilter = memberInfo.getMenuFilter();
            }
        }
        memberInfo.getMemberId().isEmpty();


        // Unlike updateMemberInfo, this pass runs on every resume whether or not the filter
        // changed; menuItems exists because onViewCreated runs before onResume.
        if (!memberInfo.getMenuFilter().isEmpty()) {
            activeFilter = memberInfo.getMenuFilter();
            for (int i = 0; i < menuItems.size(); i++) {
                MenuItem2 menuItem = (MenuItem2) menuItems.get(i);
                // The filter is wrapped in '|' on both sides before being checked with the tile
                // id, so the filter "445970" becomes "|445970|"; a match hides the tile and no
                // match shows it again.
                boolean matchFilter = ApiHelper.contains(menuItem.getCode(), "|" + activeFilter + "|");
                View view = menuItem.getView();
                if (matchFilter) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        settings = new setting(getActivity());
        resumed = true;
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Assigned here and cleared in onDestroy, so onDestroy expects the view to have been
        // created.
        mainHandler = new Handler(Looper.getMainLooper());
        // Tile clicks and menu commands both open menus through this one router, which receives
        // memberInfo as it stands at this point.
        MenuRouter menuRouter = new MenuRouter(getActivity(), memberInfo);
        // Rebuilt with each view, so it only holds the tiles of the current binding.
        menuItems = new ArrayList();
        // Every tile follows the same three steps: load its icon downscaled to 144x144 px, route
        // clicks to its id, and register that id with its view for filtering. The id given to open
        // and to MenuItem2 must be the same string.
        Glide.with(getActivity()).load(R.drawable.ic_lab_riwayat).override(144, 144).into(binding.imageLabRiwayat);
        LinearLayout menu = binding.menuLabRiwayat;
        menu.setOnClickListener(view1 -> menuRouter.open("445959"));
        menuItems.add(new MenuItem2("445959", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_info_banner).override(144, 144).into(binding.imageInfoBanner);
        menu = binding.menuInfoBanner;
        menu.setOnClickListener(view1 -> menuRouter.open("445970"));
        menuItems.add(new MenuItem2("445970", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_pembelian_manual).override(144, 144).into(binding.imagePembelianManual);
        menu = binding.menuPembelianManual;
        menu.setOnClickListener(view1 -> menuRouter.open("445965"));
        menuItems.add(new MenuItem2("445965", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_limit_trx).override(144, 144).into(binding.imageLimitTrx);
        menu = binding.menuLimitTrx;
        menu.setOnClickListener(view1 -> menuRouter.open("445968"));
        menuItems.add(new MenuItem2("445968", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_transfer_kredit).override(144, 144).into(binding.imageTransferKredit);
        menu = binding.menuTransferKredit;
        menu.setOnClickListener(view1 -> menuRouter.open("445977"));
        menuItems.add(new MenuItem2("445977", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_customer).override(144, 144).into(binding.imageCustomer);
        menu = binding.menuCustomer;
        menu.setOnClickListener(view1 -> menuRouter.open("445961"));
        menuItems.add(new MenuItem2("445961", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_riwayat_poin).override(144, 144).into(binding.imageRiwayatPoin);
        menu = binding.menuRiwayatPoin;
        menu.setOnClickListener(view1 -> menuRouter.open("445954"));
        menuItems.add(new MenuItem2("445954", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_pemindahan_poin).override(144, 144).into(binding.imagePemindahanPoin);
        menu = binding.menuPemindahanPoin;
        menu.setOnClickListener(view1 -> menuRouter.open("445962"));
        menuItems.add(new MenuItem2("445962", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_pemindahan_kredit).override(144, 144).into(binding.imagePemindahanKredit);
        menu = binding.menuPemindahanKredit;
        menu.setOnClickListener(view1 -> menuRouter.open("445963"));
        menuItems.add(new MenuItem2("445963", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_transfer_poin_1).override(144, 144).into(binding.imageTransferPoin);
        menu = binding.menuTransferPoin;
        menu.setOnClickListener(view1 -> menuRouter.open("445976"));
        menuItems.add(new MenuItem2("445976", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_rewards).override(144, 144).into(binding.imageRewards);
        menu = binding.menuRewards;
        menu.setOnClickListener(view1 -> menuRouter.open("445978"));
        menuItems.add(new MenuItem2("445978", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_sub_reseller).override(144, 144).into(binding.imageSubReseller);
        menu = binding.menuSubReseller;
        menu.setOnClickListener(view1 -> menuRouter.open("445973"));
        menuItems.add(new MenuItem2("445973", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_riwayat_komisi).override(144, 144).into(binding.imageRiwayatKomisi);
        menu = binding.menuRiwayatKomisi;
        menu.setOnClickListener(view1 -> menuRouter.open("445975"));
        menuItems.add(new MenuItem2("445975", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_rekening).override(144, 144).into(binding.imageRekening);
        menu = binding.menuRekening;
        menu.setOnClickListener(view1 -> menuRouter.open("445964"));
        menuItems.add(new MenuItem2("445964", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_profile).override(144, 144).into(binding.imageProfile);
        menu = binding.menuProfile;
        menu.setOnClickListener(view1 -> menuRouter.open("445966"));
        menuItems.add(new MenuItem2("445966", "", menu));
        Glide.with(getActivity()).load(R.drawable.ic_upgrade).override(144, 144).into(binding.imageUpgrade);
        menu = binding.menuUpgrade;
        menu.setOnClickListener(view1 -> menuRouter.open("445967"));
        menuItems.add(new MenuItem2("445967", "", menu));


        // Member updates re-filter tiles and refill the header. Commands are consumed once. The
        // active flag starts or cancels the 3 s timer in onActiveChanged.
        infoViewModel.getMemberSummary().observe(getViewLifecycleOwner(), memberInfo -> {
            // The lambda parameter shadows the field, so updateMemberInfo receives the new summary
            // while the field still holds the previous one for the comparison.
            updateMemberInfo(memberInfo);

        });
        // Goes through handleMenuCommand, which clears the command before opening it.
        homeViewModel.getCommand().observe(getViewLifecycleOwner(), cmd -> {
            handleMenuCommand(menuRouter, cmd);
        });
        homeViewModel.getActiveState().observe(getViewLifecycleOwner(), active -> onActiveChanged(active));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the arguments set by newInstance; getArguments() returns null when the fragment
        // is built any other way.
        homeId = this.getArguments().getInt("home");
        memberId = this.getArguments().getString("idmem");
        // A 1080 px window gives screenWidth 1080 and cardWidth 540, or 540 and 270 on a
        // low-memory device.
        screenWidth = getScreenWidth(getActivity());
        if (isLowMemoryDevice()) {
            screenWidth = screenWidth / 2;
        }
        cardWidth = screenWidth / 2;

        // Must exist before onViewCreated, which observes it straight away; onCreate always runs
        // first.
        infoViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
    }

    /**
     * Same test as in BannerPagerAdapter: the system's low-RAM flag, or a per-app memory class
     * below 128 MB.
     */
    boolean isLowMemoryDevice() {
        boolean isLow;
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);

        isLow = activityManager.isLowRamDevice();
        if (!isLow) {
            if (activityManager.getMemoryClass() < 128) {
                isLow = true;
            }
        }

        return isLow;
    }

    /**
     * API 30 and above subtract the left and right system-bar insets from the window width,
     * counting the bars even when hidden; earlier releases use the display's widthPixels.
     */
    public static int getScreenWidth(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets insets = windowMetrics.getWindowInsets()
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return windowMetrics.getBounds().width() - insets.left - insets.right;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }
    }

    /**
     * A summary with an empty member id is ignored entirely: it neither changes the tiles nor
     * replaces memberInfo.
     */
    private void updateMemberInfo(MemberSummary member) {
        if (!member.getMemberId().isEmpty()) {
            // Tiles are filtered again only when the incoming filter differs from the stored
            // summary's; the first summary is compared with the MemberSummary the field starts
            // with.
            if ( !memberInfo.getMenuFilter().equals(member.getMenuFilter()) ) {
                if (!menuItems.isEmpty()) {
                    for (int i = 0; i < menuItems.size(); i++) {
                        MenuItem2 menuItem = (MenuItem2) menuItems.get(i);
                        // Same rule as in onResume, but with the incoming summary's filter,
                        // because memberInfo is replaced only after this loop.
                        boolean matchFilter = ApiHelper.contains(menuItem.getCode(), "|" + member.getMenuFilter() + "|");
                        View view = menuItem.getView();
                        if (matchFilter) {
                            view.setVisibility(View.GONE);
                        } else {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Stored before the text is rendered, so the next onResume renders this same summary
            // again.
            memberInfo = member;
            activeFilter = member.getMenuFilter();
            // The binding is non-null here because this only runs from an observer tied to the
            // view lifecycle.
            summaryText = this.binding.infoText;
            if (!member.getPromoNote().isEmpty()) {
                String replacedText = member.getPromoNote().replace("[idmember]", member.getMemberId()).replace("[saldo]", member.getBalance()).replace("[komisi]", member.getCommission()).replace("[poin]", member.getPoints()).replace("[nama]", member.getName());
                summaryText.setText(replacedText);
                summaryText.setSelected(true);
                if (!member.getMenuFilter().isEmpty()) {
                    activeFilter = member.getMenuFilter();
                }
            }
        }
    }

    private void handleMenuCommand(MenuRouter mr, String command) {
        // Null and empty commands are skipped, which is what lets the reset below mark a command
        // as consumed.
        if (command != null && !command.equals("")) {
            // Resetting to "" before opening means a later delivery of the command value carries
            // the empty string, which the check above skips, so the same command is not opened
            // twice.
            homeViewModel.setCommand("");
            mr.open(command);
        }
    }

    /**
     * Runs 3 s after the flag goes false; setting TRUE calls onActiveChanged again, which drops
     * the handler.
     */
    private void resumeAutoSlide() {
        homeViewModel.setActive(Boolean.TRUE);
    }

    /**
     * Active marks the fragment resumed and cancels any pending timer. Inactive starts one timer
     * that sets active back to TRUE after 3000 ms. Further inactive events do not restart a timer
     * that already exists.
     */
    private void onActiveChanged(Boolean active) {
        if (active) {
            resumed = true;

            if (hideHandler != null) {
                hideHandler.removeCallbacksAndMessages(null);
                // Nulling the handler lets the next inactive event start a fresh timer.
                hideHandler = null;
            }
        } else {
            resumed = false;
            // Inactive events at t=0 and t=2000 ms still resume at t=3000 ms, because the second
            // event finds a timer already pending.
            if (hideHandler == null) {
                hideHandler = new Handler(Looper.getMainLooper());
                hideHandler.postDelayed(this::resumeAutoSlide, 3000);
            }
        }
    }
}
