/*
 * Shows a home screen with member totals, a grid of menu tiles and two timed banner pagers.
 * onCreate reads the arguments and measures the window, then onViewCreated binds the views,
 * registers the tiles in menuItems, starts the banner request and attaches observers to the
 * activity-scoped BannerViewModel and HomeViewModel. Member summaries are stored in memberData,
 * and onResume applies it again to the text views and to tile visibility. Server banners come back
 * through HomeRequest and ApiRequest, and handleHomeResponse either fills the promo pager or shows
 * one of two dialogs. Both slide loops post to mainHandler and only move their pager while
 * autoSlideEnabled is true.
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
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.TiketDepositActivity;
import com.quasarix.otoreport.TukarKomisiActivity;
import com.quasarix.otoreport.TukarPoinActivity;
import com.quasarix.otoreport.library.ApiHelper;
import com.quasarix.otoreport.library.ApiRequest;
import com.quasarix.otoreport.library.Decryptor;
import com.quasarix.otoreport.library.MemberSummary;
import com.quasarix.otoreport.library.MenuItem2;
import com.quasarix.otoreport.library.setting;

import databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * No view in this fragment is given the fragment itself as its click listener; every tile and
 * button gets its own lambda or anonymous listener.
 */
public class HomeFragment3 extends Fragment implements View.OnClickListener {
  /**
   * Holds a value only between onCreateView and onDestroyView, which sets it back to null.
   */
  private FragmentHomeBinding binding;
  private HomeViewModel homeViewModel;

  /**
   * Scoped to the hosting activity, so this fragment reads the same instance as anything else in
   * that activity that asks for BannerViewModel.
   */
  private BannerViewModel memberViewModel;
  /**
   * Non-null only while a delayed resume of sliding is pending; setAutoSlideEnabled treats null as
   * "nothing pending".
   */
  private Handler slideHandler;
  /**
   * Carries the repeating slide steps of both pagers; it is created in onViewCreated and cleared
   * in onDestroyView and onDestroy.
   */
  private Handler mainHandler;
  /**
   * Read by advanceDefaultSlide and advancePromoSlide on every tick; while it is false a tick
   * leaves the page alone but still schedules the next tick.
   */
  boolean autoSlideEnabled = false;
  boolean pendingFlag = false;
  private int homeMode;
  /**
   * Starts as an empty MemberSummary and is replaced by each summary with a non-empty member id in
   * applyMemberData. The MenuRouter built in onViewCreated is passed the instance held at that
   * moment.
   */
  MemberSummary memberData = new MemberSummary();
  String pendingTitle = "", pendingMessage = "", pendingType = "", pendingCode = "", pendingNote = "", pendingLink = "";
  /**
   * Filled from the "idmem" argument; when it is empty neither pager is filled, and HomeRequest
   * sends it with every request.
   */
  String memberIdArg = "";
  setting settings;
  /**
   * screenWidth is the usable window width, halved when hasEnoughMemory is false, and bannerWidth
   * is half of screenWidth. Example: 1080 px becomes 540, and bannerWidth becomes 270.
   */
  int screenWidth, bannerWidth;
  /**
   * Last member menu filter seen; it is wrapped as "|" + filter + "|" before it is matched against
   * tile tags.
   */
  private String memberFilter;
  /**
   * promoText is bound in applyMemberData, while the other three are bound in onViewCreated.
   */
  private TextView promoText,balanceText,commissionText,pointsText;
  /**
   * Opens a tile's target by its code, both for taps and for codes pushed through HomeViewModel.
   */
  MenuRouter menuRouter;
  /**
   * Untyped list of MenuItem2 that is cast back on every read; it is rebuilt for each new view, in
   * the order the tiles are registered.
   */
  private ArrayList menuItems;

  /**
   * Holds the single default slide built in onViewCreated.
   */
  HashMap bannerData;

  /**
   * The argument keys "home" and "idmem" must match the keys read back in onCreate. An empty member id
   * means no banner is requested and no default banner is shown.
   */
  public static HomeFragment3 newInstance(int home, String idMem) {

    HomeFragment3 fragment = new HomeFragment3();
    Bundle args = new Bundle();
    args.putInt("home", home);
    args.putString("idmem", idMem);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FragmentHomeBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment must be created through newInstance so that getArguments() returns the bundle
    // holding these keys.
    this.homeMode = getArguments().getInt("home");
    this.memberIdArg = getArguments().getString("idmem");
    // The activity is attached by onCreate, so its window can be measured here.
    this.screenWidth = getScreenWidth(getActivity());
    // A low-RAM device or a memory class under 128 MB halves the width. Example: 1080 becomes 540.
    if(!this.hasEnoughMemory()) {
      this.screenWidth = this.screenWidth/2;
    }
    this.bannerWidth = this.screenWidth /2;
    memberViewModel = new ViewModelProvider(requireActivity()).get(BannerViewModel.class);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    settings = new setting(getActivity());
    // Sliding is allowed as soon as the view exists, before onResume sets the flag again.
    this.autoSlideEnabled = true;
    // Activity-scoped instance shared by both banner adapters and by the command and active-state
    // observers registered at the end of this method.
    this.homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
    // Bound to the main looper so every slide step changes the pagers on the UI thread.
    mainHandler = new Handler(Looper.getMainLooper());
    menuRouter = new MenuRouter(getActivity(), memberData);
    // A fresh list for each view, so tiles from an earlier view are not kept.
    menuItems = new ArrayList();
    balanceText = binding.textBalance;
    commissionText = binding.textCommission;
    pointsText = binding.textPoints;
    // If member data arrives before the menu items below are added, applyMemberData skips the
    // visibility pass because the list is empty. onResume applies it again from memberData.
    memberViewModel.getMemberSummary().observe(getViewLifecycleOwner(), memberSummary -> applyMemberData(memberSummary));
    if (!memberIdArg.isEmpty()) {
      // Asks for the promo slides with code "837" and fills pagerPromo with no dot row, a 20000 ms
      // slide period and an image height of 180.
      loadHomeData("837", binding.pagerPromo, null, 20000, 180);
      ViewPager viewPager = binding.pagerBanner;
      ArrayList<HashMap<String, String>> listSlider = new ArrayList<>();
      bannerData = new HashMap<String, String>();
      // Uses the same three keys as the server banners in handleHomeResponse, with the image given
      // as a resource id converted to a string.
      bannerData.put("gambar", String.valueOf(2131689660));
      bannerData.put("jenis","1");
      bannerData.put("link","");
      listSlider.add(bannerData);
      // The default pager uses DefaultBannerAdapter with a height of 25, while server slides use
      // BannerPagerAdapter.
      DefaultBannerAdapter bannerAdapter = new DefaultBannerAdapter(getActivity(), listSlider, 25, homeViewModel);
      viewPager.setAdapter(bannerAdapter);
      // With one slide, each tick computes next = 0 + 1 = 1, which equals the count and wraps to
      // 0, so the pager stays on its only page.
      viewPager.setCurrentItem(0);
      // This starts a repeating 5000 ms loop on mainHandler that runs until onDestroyView clears the handler.
      scheduleDefaultSlide(5000, viewPager, bannerAdapter);
    }

    // These three buttons start their activities directly and do not go through menuRouter.
    binding.buttonExchangeCommission.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), TukarKomisiActivity.class);
        startActivity(intent);
      }
    });

    binding.buttonDepositTicket.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), TiketDepositActivity.class);
        startActivity(intent);
      }
    });

    binding.buttonExchangePoints.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), TukarPoinActivity.class);
        startActivity(intent);
      }
    });

    // Each tile follows the same three steps: load its image, route clicks through menuRouter
    // with the tile's code, and register it in menuItems. The tile can be hidden by the menu
    // filter only if it is registered.
    Glide.with(getActivity())
      .load(2131689661)
      .override(144, 144)
      .into(binding.imageMenu445876);

    // The lambda ignores its view and calls a per-tile method, which passes the tile's fixed code
    // to menuRouter.
    binding.layoutMenu445876.setOnClickListener(v -> trackMenu445876(v));

    // Registered with an empty tag, like every tile except the two tagged further down.
    menuItems.add(new MenuItem2("445876","", binding.layoutMenu445876));


    Glide.with(getActivity())
      .load(2131689662)
      .override(144, 144)
      .into(binding.imageMenu445897);

    binding.layoutMenu445897.setOnClickListener(v -> trackMenu445897(v));

    menuItems.add(new MenuItem2("445897","", binding.layoutMenu445897));

    Glide.with(getActivity())
      .load(2131689663)
      .override(144, 144)
      .into(binding.imageMenu445894);

    binding.layoutMenu445894.setOnClickListener(v -> trackMenu445894(v));

    menuItems.add(new MenuItem2("445894","", binding.layoutMenu445894));

    Glide.with(getActivity())
      .load(2131689664)
      .override(144, 144)
      .into(binding.imageMenu445895);

    binding.layoutMenu445895.setOnClickListener(v -> trackMenu445895(v));

    menuItems.add(new MenuItem2("445895","", binding.layoutMenu445895));

    Glide.with(getActivity())
      .load(2131689665)
      .override(144, 144)
      .into(binding.imageMenu445893);

    binding.layoutMenu445893.setOnClickListener(v -> trackMenu445893(v));

    menuItems.add(new MenuItem2("445893","", binding.layoutMenu445893));

    Glide.with(getActivity())
      .load(2131689666)
      .override(144, 144)
      .into(binding.imageMenu445885);

    binding.layoutMenu445885.setOnClickListener(v -> trackMenu445885(v));

    menuItems.add(new MenuItem2("445885","", binding.layoutMenu445885));

    Glide.with(getActivity())
      .load(2131689667)
      .override(144, 144)
      .into(binding.imageMenu445909);

    binding.layoutMenu445909.setOnClickListener(v -> trackMenu445909(v));

    menuItems.add(new MenuItem2("445909","", binding.layoutMenu445909));

    Glide.with(getActivity())
      .load(2131689668)
      .override(144, 144)
      .into(binding.imageMenu445899);

    binding.layoutMenu445899.setOnClickListener(v -> trackMenu445899(v));

    menuItems.add(new MenuItem2("445899","", binding.layoutMenu445899));

    Glide.with(getActivity())
      .load(2131689669)
      .override(144, 144)
      .into(binding.imageMenu445910);

    binding.layoutMenu445910.setOnClickListener(v -> trackMenu445910(v));

    menuItems.add(new MenuItem2("445910","", binding.layoutMenu445910));

    Glide.with(getActivity())
      .load(2131689670)
      .override(144, 144)
      .into(binding.imageMenu445908);

    binding.layoutMenu445908.setOnClickListener(v -> trackMenu445908(v));

    menuItems.add(new MenuItem2("445908","", binding.layoutMenu445908));

    Glide.with(getActivity())
      .load(2131689671)
      .override(144, 144)
      .into(binding.imageMenu445873);

    binding.layoutMenu445873.setOnClickListener(v -> trackMenu445873(v));

    menuItems.add(new MenuItem2("445873","", binding.layoutMenu445873));

    Glide.with(getActivity())
      .load(2131689672)
      .override(144, 144)
      .into(binding.imageMenu445878);

    binding.layoutMenu445878.setOnClickListener(v -> trackMenu445878(v));

    menuItems.add(new MenuItem2("445878","", binding.layoutMenu445878));

    Glide.with(getActivity())
      .load(2131689673)
      .override(144, 144)
      .into(binding.imageMenu445875);

    binding.layoutMenu445875.setOnClickListener(v -> trackMenu445875(v));

    menuItems.add(new MenuItem2("445875","", binding.layoutMenu445875));

    Glide.with(getActivity())
      .load(2131689674)
      .override(144, 144)
      .into(binding.imageMenu445867);

    binding.layoutMenu445867.setOnClickListener(v -> trackMenu445867(v));

    menuItems.add(new MenuItem2("445867","", binding.layoutMenu445867));

    Glide.with(getActivity())
      .load(2131689675)
      .override(144, 144)
      .into(binding.imageMenu445907);

    binding.layoutMenu445907.setOnClickListener(v -> trackMenu445907(v));

    menuItems.add(new MenuItem2("445907","", binding.layoutMenu445907));

    Glide.with(getActivity())
      .load(2131689531)
      .override(144, 144)
      .into(binding.imageMenu445866);

    binding.layoutMenu445866.setOnClickListener(v -> trackMenu445866(v));

    menuItems.add(new MenuItem2("445866","", binding.layoutMenu445866));

    Glide.with(getActivity())
      .load(2131689532)
      .override(144, 144)
      .into(binding.imageMenu445880);

    binding.layoutMenu445880.setOnClickListener(v -> trackMenu445880(v));

    menuItems.add(new MenuItem2("445880","", binding.layoutMenu445880));

    Glide.with(getActivity())
      .load(2131689533)
      .override(144, 144)
      .into(binding.imageMenu445879);

    binding.layoutMenu445879.setOnClickListener(v -> trackMenu445879(v));

    menuItems.add(new MenuItem2("445879","", binding.layoutMenu445879));

    Glide.with(getActivity())
      .load(2131689534)
      .override(144, 144)
      .into(binding.imageMenu445921);

    binding.layoutMenu445921.setOnClickListener(v -> trackMenu445921(v));

    menuItems.add(new MenuItem2("445921","", binding.layoutMenu445921));

    Glide.with(getActivity())
      .load(2131689535)
      .override(144, 144)
      .into(binding.imageMenu445922);

    binding.layoutMenu445922.setOnClickListener(v -> trackMenu445922(v));

    menuItems.add(new MenuItem2("445922","", binding.layoutMenu445922));

    Glide.with(getActivity())
      .load(2131689536)
      .override(144, 144)
      .into(binding.imageMenu445931);

    binding.layoutMenu445931.setOnClickListener(v -> trackMenu445931(v));

    menuItems.add(new MenuItem2("445931","", binding.layoutMenu445931));

    Glide.with(getActivity())
      .load(2131689505)
      .override(144, 144)
      .into(binding.imageMenu445918);

    binding.layoutMenu445918.setOnClickListener(v -> trackMenu445918(v));

    menuItems.add(new MenuItem2("445918","", binding.layoutMenu445918));

    Glide.with(getActivity())
      .load(2131689506)
      .override(144, 144)
      .into(binding.imageMenu445919);

    binding.layoutMenu445919.setOnClickListener(v -> trackMenu445919(v));

    menuItems.add(new MenuItem2("445919","", binding.layoutMenu445919));

    Glide.with(getActivity())
      .load(2131689507)
      .override(144, 144)
      .into(binding.imageMenu445903);

    binding.layoutMenu445903.setOnClickListener(v -> trackMenu445903(v));

    menuItems.add(new MenuItem2("445903","", binding.layoutMenu445903));

    Glide.with(getActivity())
      .load(2131689509)
      .override(144, 144)
      .into(binding.imageMenu445905);

    binding.layoutMenu445905.setOnClickListener(v -> trackMenu445905(v));

    menuItems.add(new MenuItem2("445905","", binding.layoutMenu445905));

    Glide.with(getActivity())
      .load(2131689508)
      .override(144, 144)
      .into(binding.imageMenu445901);

    binding.layoutMenu445901.setOnClickListener(v -> trackMenu445901(v));

    menuItems.add(new MenuItem2("445901","", binding.layoutMenu445901));

    Glide.with(getActivity())
      .load(2131689510)
      .override(144, 144)
      .into(binding.imageMenu445870);

    binding.layoutMenu445870.setOnClickListener(v -> trackMenu445870(v));

    menuItems.add(new MenuItem2("445870","", binding.layoutMenu445870));

    Glide.with(getActivity())
      .load(2131689511)
      .override(144, 144)
      .into(binding.imageMenu445868);

    binding.layoutMenu445868.setOnClickListener(v -> trackMenu445868(v));

    menuItems.add(new MenuItem2("445868","", binding.layoutMenu445868));

    Glide.with(getActivity())
      .load(2131689512)
      .override(144, 144)
      .into(binding.imageMenu445869);

    binding.layoutMenu445869.setOnClickListener(v -> trackMenu445869(v));

    menuItems.add(new MenuItem2("445869","", binding.layoutMenu445869));

    Glide.with(getActivity())
      .load(2131689513)
      .override(144, 144)
      .into(binding.imageMenu445902);

    binding.layoutMenu445902.setOnClickListener(v -> trackMenu445902(v));

    menuItems.add(new MenuItem2("445902","", binding.layoutMenu445902));

    Glide.with(getActivity())
      .load(2131689523)
      .override(144, 144)
      .into(binding.imageMenu445925);

    binding.layoutMenu445925.setOnClickListener(v -> trackMenu445925(v));

    menuItems.add(new MenuItem2("445925","", binding.layoutMenu445925));

    Glide.with(getActivity())
      .load(2131689525)
      .override(144, 144)
      .into(binding.imageMenu445927);

    binding.layoutMenu445927.setOnClickListener(v -> trackMenu445927(v));

    // The filter is wrapped in pipes so it is compared the same way as the "|" + filter + "|"
    // pattern built in onResume and applyMemberData.
    menuItems.add(new MenuItem2("445927","|PPOB GAS|", binding.layoutMenu445927));

    Glide.with(getActivity())
      .load(2131689524)
      .override(144, 144)
      .into(binding.imageMenu445926);

    binding.layoutMenu445926.setOnClickListener(v -> trackMenu445926(v));

    // The second and last tile with a non-empty tag; its tag affects only its visibility, not what
    // a tap opens.
    menuItems.add(new MenuItem2("445926","|PPOB TV|", binding.layoutMenu445926));

    Glide.with(getActivity())
      .load(2131689527)
      .override(144, 144)
      .into(binding.imageMenu445929);

    binding.layoutMenu445929.setOnClickListener(v -> trackMenu445929(v));

    menuItems.add(new MenuItem2("445929","", binding.layoutMenu445929));

    Glide.with(getActivity())
      .load(2131689526)
      .override(144, 144)
      .into(binding.imageMenu445928);

    binding.layoutMenu445928.setOnClickListener(v -> trackMenu445928(v));

    menuItems.add(new MenuItem2("445928","", binding.layoutMenu445928));

    Glide.with(getActivity())
      .load(2131689514)
      .override(144, 144)
      .into(binding.imageMenu445900);

    binding.layoutMenu445900.setOnClickListener(v -> trackMenu445900(v));

    menuItems.add(new MenuItem2("445900","", binding.layoutMenu445900));

    Glide.with(getActivity())
      .load(2131689515)
      .override(144, 144)
      .into(binding.imageMenu445898);

    binding.layoutMenu445898.setOnClickListener(v -> trackMenu445898(v));

    menuItems.add(new MenuItem2("445898","", binding.layoutMenu445898));

    Glide.with(getActivity())
      .load(2131689516)
      .override(144, 144)
      .into(binding.imageMenu445917);

    binding.layoutMenu445917.setOnClickListener(v -> trackMenu445917(v));

    menuItems.add(new MenuItem2("445917","", binding.layoutMenu445917));

    Glide.with(getActivity())
      .load(2131689517)
      .override(144, 144)
      .into(binding.imageMenu445916);

    binding.layoutMenu445916.setOnClickListener(v -> trackMenu445916(v));

    menuItems.add(new MenuItem2("445916","", binding.layoutMenu445916));

    Glide.with(getActivity())
      .load(2131689518)
      .override(144, 144)
      .into(binding.imageMenu445915);

    binding.layoutMenu445915.setOnClickListener(v -> trackMenu445915(v));

    menuItems.add(new MenuItem2("445915","", binding.layoutMenu445915));

    Glide.with(getActivity())
      .load(2131689519)
      .override(144, 144)
      .into(binding.imageMenu445871);

    binding.layoutMenu445871.setOnClickListener(v -> trackMenu445871(v));

    menuItems.add(new MenuItem2("445871","", binding.layoutMenu445871));

    Glide.with(getActivity())
      .load(2131689520)
      .override(144, 144)
      .into(binding.imageMenu445872);

    binding.layoutMenu445872.setOnClickListener(v -> trackMenu445872(v));

    menuItems.add(new MenuItem2("445872","", binding.layoutMenu445872));

    Glide.with(getActivity())
      .load(2131689521)
      .override(144, 144)
      .into(binding.imageMenu445923);

    binding.layoutMenu445923.setOnClickListener(v -> trackMenu445923(v));

    menuItems.add(new MenuItem2("445923","", binding.layoutMenu445923));

    Glide.with(getActivity())
      .load(2131689522)
      .override(144, 144)
      .into(binding.imageMenu445924);

    binding.layoutMenu445924.setOnClickListener(v -> trackMenu445924(v));

    menuItems.add(new MenuItem2("445924","", binding.layoutMenu445924));

    Glide.with(getActivity())
      .load(2131689530)
      .override(144, 144)
      .into(binding.imageMenu445930);

    binding.layoutMenu445930.setOnClickListener(v -> trackMenu445930(v));

    menuItems.add(new MenuItem2("445930","", binding.layoutMenu445930));

    Glide.with(getActivity())
      .load(2131689528)
      .override(144, 144)
      .into(binding.imageMenu445891);

    binding.layoutMenu445891.setOnClickListener(v -> trackMenu445891(v));

    menuItems.add(new MenuItem2("445891","", binding.layoutMenu445891));

    Glide.with(getActivity())
      .load(2131689504)
      .override(144, 144)
      .into(binding.imageMenu445886);

    binding.layoutMenu445886.setOnClickListener(v -> trackMenu445886(v));

    menuItems.add(new MenuItem2("445886","", binding.layoutMenu445886));

    Glide.with(getActivity())
      .load(2131689529)
      .override(144, 144)
      .into(binding.imageMenu445920);

    binding.layoutMenu445920.setOnClickListener(v -> trackMenu445920(v));

    // Last tile; the two HomeViewModel observers below are attached only after every tile is
    // registered.
    menuItems.add(new MenuItem2("445920","", binding.layoutMenu445920));

    // The code is cleared after use in handleMenuCommand, so each value opens its menu at most
    // once.
    this.homeViewModel.getCommand().observe(getViewLifecycleOwner(), command -> handleMenuCommand(command));
    // Each change of the active state goes to setAutoSlideEnabled, which works with
    // resumeAutoSlide to pause sliding and resume it later.
    this.homeViewModel.getActiveState().observe(getViewLifecycleOwner(), flag -> setAutoSlideEnabled(flag));
}

  @Override
  public void onClick(View v) {
  }

  @Override
  public void onResume() {
    super.onResume();
    // Sliding resumes here and is turned off again in onPause, onStop and onDestroy. The slide loops keep running
    // but only move the pager while this flag is true.
    this.autoSlideEnabled = true;
    // The promo line is rebuilt from the stored summary by replacing each placeholder in turn.
    // Example: "Hi [nama], [saldo]" with name A and balance 10 gives "Hi A, 10".
    if(!memberData.getPromoNote().isEmpty()) {
      String notePromo = memberData.getPromoNote();
      notePromo = notePromo.replace("[idmember]", memberData.getMemberId());
      notePromo = notePromo.replace("[saldo]", memberData.getBalance());
      notePromo = notePromo.replace("[komisi]", memberData.getCommission());
      notePromo = notePromo.replace("[nama]", memberData.getName());
      notePromo = notePromo.replace("[poin]", memberData.getPoints());
      promoText.setText(notePromo);
      // A TextView set to marquee scrolls only while it is selected, which is what
      // setSelected(true) provides.
      promoText.setSelected(true);
      if(!memberData.getMenuFilter().isEmpty()) {
        this.memberFilter = memberData.getMenuFilter();
      }
    }
    // Totals are written only once a member id is known, so an empty summary leaves the layout's
    // own text in place.
    if(!memberData.getMemberId().isEmpty()) {
      balanceText.setText(memberData.getBalance());
      commissionText.setText(memberData.getCommission());
      pointsText.setText(memberData.getPoints());
    }

    // Unlike the pass in applyMemberData, this pass runs on every resume, even when the filter has
    // not changed.
    if(!memberData.getMenuFilter().isEmpty()) {
      this.memberFilter = memberData.getMenuFilter();
      // Show or hide each menu item according to the member's menu filter.
      for (int i = 0; i < this.menuItems.size(); i++) {
        MenuItem2 itemView = (MenuItem2) this.menuItems.get(i);
        // Example: the filter "PPOB GAS" gives "|PPOB GAS|", the exact tag of tile 445927, so a
        // containment match there hides that tile and shows the rest.
        boolean isSearch = ApiHelper.contains(itemView.getTag(), "|" + this.memberFilter + "|");
        if (isSearch) {
          itemView.getView().setVisibility(View.GONE);
        } else {
          itemView.getView().setVisibility(View.VISIBLE);
        }
      }
    }
  }


  @Override
  public void onPause() {
    super.onPause();
    // A pause stops page changes, but the loops on mainHandler keep ticking.
    this.autoSlideEnabled = false;
  }

  @Override
  public void onStop() {
    super.onStop();
    this.autoSlideEnabled = false;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The binding is released here, so nothing may read it after this point. The slide loops of
    // this view's pagers end with it; a new view starts its own.
    binding = null;
    this.mainHandler.removeCallbacksAndMessages(null);
  }

  /**
   * Every trackMenu method ignores its view and hands one fixed code to menuRouter, the same call
   * handleMenuCommand makes for pushed codes.
   */
  private void trackMenu445876(View v) {
    this.menuRouter.openMenuItem("445876");
  }

  private void trackMenu445897(View v) {
    this.menuRouter.openMenuItem("445897");
  }

  private void trackMenu445894(View v) {
    this.menuRouter.openMenuItem("445894");
  }

  private void trackMenu445895(View v) {
    this.menuRouter.openMenuItem("445895");
  }

  private void trackMenu445893(View v) {
    this.menuRouter.openMenuItem("445893");
  }

  private void trackMenu445885(View v) {
    this.menuRouter.openMenuItem("445885");
  }

  private void trackMenu445909(View v) {
    this.menuRouter.openMenuItem("445909");
  }

  private void trackMenu445899(View v) {
    this.menuRouter.openMenuItem("445899");
  }

  private void trackMenu445910(View v) {
    this.menuRouter.openMenuItem("445910");
  }

  private void trackMenu445908(View v) {
    this.menuRouter.openMenuItem("445908");
  }

  private void trackMenu445873(View v) {
    this.menuRouter.openMenuItem("445873");
  }

  private void trackMenu445878(View v) {
    this.menuRouter.openMenuItem("445878");
  }

  private void trackMenu445875(View v) {
    this.menuRouter.openMenuItem("445875");
  }

  private void trackMenu445867(View v) {
    this.menuRouter.openMenuItem("445867");
  }

  private void trackMenu445907(View v) {
    this.menuRouter.openMenuItem("445907");
  }

  private void trackMenu445866(View v) {
    this.menuRouter.openMenuItem("445866");
  }

  private void trackMenu445880(View v) {
    this.menuRouter.openMenuItem("445880");
  }

  private void trackMenu445879(View v) {
    this.menuRouter.openMenuItem("445879");
  }

  private void trackMenu445921(View v) {
    this.menuRouter.openMenuItem("445921");
  }

  private void trackMenu445922(View v) {
    this.menuRouter.openMenuItem("445922");
  }

  private void trackMenu445931(View v) {
    this.menuRouter.openMenuItem("445931");
  }

  private void trackMenu445918(View v) {
    this.menuRouter.openMenuItem("445918");
  }

  private void trackMenu445919(View v) {
    this.menuRouter.openMenuItem("445919");
  }

  private void trackMenu445903(View v) {
    this.menuRouter.openMenuItem("445903");
  }

  private void trackMenu445905(View v) {
    this.menuRouter.openMenuItem("445905");
  }

  private void trackMenu445901(View v) {
    this.menuRouter.openMenuItem("445901");
  }

  private void trackMenu445870(View v) {
    this.menuRouter.openMenuItem("445870");
  }

  private void trackMenu445868(View v) {
    this.menuRouter.openMenuItem("445868");
  }

  private void trackMenu445869(View v) {
    this.menuRouter.openMenuItem("445869");
  }

  private void trackMenu445902(View v) {
    this.menuRouter.openMenuItem("445902");
  }

  private void trackMenu445925(View v) {
    this.menuRouter.openMenuItem("445925");
  }

  /**
   * Opening this tagged tile works the same as opening any other tile; the tag only matters when
   * visibility is filtered.
   */
  private void trackMenu445927(View v) {
    this.menuRouter.openMenuItem("445927");
  }

  private void trackMenu445926(View v) {
    this.menuRouter.openMenuItem("445926");
  }

  private void trackMenu445929(View v) {
    this.menuRouter.openMenuItem("445929");
  }

  private void trackMenu445928(View v) {
    this.menuRouter.openMenuItem("445928");
  }

  private void trackMenu445900(View v) {
    this.menuRouter.openMenuItem("445900");
  }

  private void trackMenu445898(View v) {
    this.menuRouter.openMenuItem("445898");
  }

  private void trackMenu445917(View v) {
    this.menuRouter.openMenuItem("445917");
  }

  private void trackMenu445916(View v) {
    this.menuRouter.openMenuItem("445916");
  }

  private void trackMenu445915(View v) {
    this.menuRouter.openMenuItem("445915");
  }

  private void trackMenu445871(View v) {
    this.menuRouter.openMenuItem("445871");
  }

  private void trackMenu445872(View v) {
    this.menuRouter.openMenuItem("445872");
  }

  private void trackMenu445923(View v) {
    this.menuRouter.openMenuItem("445923");
  }

  private void trackMenu445924(View v) {
    this.menuRouter.openMenuItem("445924");
  }

  private void trackMenu445930(View v) {
    this.menuRouter.openMenuItem("445930");
  }

  private void trackMenu445891(View v) {
    this.menuRouter.openMenuItem("445891");
  }

  private void trackMenu445886(View v) {
    this.menuRouter.openMenuItem("445886");
  }

  private void trackMenu445920(View v) {
    this.menuRouter.openMenuItem("445920");
  }

  /**
   * Runs a HomeRequest for this code through ApiRequest and passes its result, cast to JSONObject,
   * to onHomeDataReceived along with the target pager and slide settings.
   */
  private void loadHomeData(String code, ViewPager viewPager, LinearLayout layoutPage, int duration, int imgHeight) {
    Callable callback = new HomeRequest(code);
    new ApiRequest().execute(callback, response -> onHomeDataReceived(viewPager, imgHeight, layoutPage, duration, (JSONObject) response));
  }

  private void onHomeDataReceived(ViewPager viewPager, int imgHeight, LinearLayout layoutPage, int duration, JSONObject result) {
    // This moves to the UI thread before any view is touched by the response. A fragment that has
    // left its activity by then drops the response.
    Activity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(() -> handleHomeResponse(result, viewPager, imgHeight, layoutPage, duration));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.autoSlideEnabled = false;
    // This removes every pending slide step posted on mainHandler, as onDestroyView does, and the
    // pending resume of sliding.
    this.mainHandler.removeCallbacksAndMessages(null);
    // slideHandler is null unless a delayed resume is still waiting.
    if (this.slideHandler != null) {
      this.slideHandler.removeCallbacksAndMessages(null);
    }
  }
  /**
   * Summaries with an empty member id are ignored entirely, so memberData keeps its last real
   * value.
   */
  private void applyMemberData(MemberSummary result) {
    if(!result.getMemberId().isEmpty()) {
      // Tiles are filtered again only when the filter changes. Example: stored "" and incoming
      // "PPOB TV" runs the pass, and a second summary with "PPOB TV" skips it.
      if (!memberData.getMenuFilter().equals(result.getMenuFilter())) {
        if (!this.menuItems.isEmpty()) {
          for (int i = 0; i < this.menuItems.size(); i++) {
            MenuItem2 itemView = (MenuItem2) this.menuItems.get(i);
            boolean isSearch = ApiHelper.contains(itemView.getTag(), "|" + result.getMenuFilter() + "|");
            if (isSearch) {
              itemView.getView().setVisibility(View.GONE);
            } else {
              itemView.getView().setVisibility(View.VISIBLE);
            }
          }
        }
      }
      // memberData is replaced only after the comparison above, because that comparison has to
      // read the old filter.
      this.memberData = result;
      this.memberFilter = result.getMenuFilter();
      this.balanceText.setText(result.getBalance());
      this.commissionText.setText(result.getCommission());
      this.pointsText.setText(result.getPoints());
      // This is the only place promoText is bound, and onResume writes to it as well.
      promoText = binding.textPromo;
      if (!result.getPromoNote().isEmpty()) {
        String notePromo = result.getPromoNote();
        notePromo = notePromo.replace("[idmember]", result.getMemberId());
        notePromo = notePromo.replace("[saldo]", result.getBalance());
        notePromo = notePromo.replace("[komisi]", result.getCommission());
        // These are the same five placeholders as in onResume, replaced in a different order.
        notePromo = notePromo.replace("[poin]", result.getPoints());
        notePromo = notePromo.replace("[nama]", result.getName());
        promoText.setText(notePromo);
        promoText.setSelected(true);
        if (!result.getMenuFilter().isEmpty()) {
          this.memberFilter = result.getMenuFilter();
        }
      }
    }
  }
  /**
   * Three response shapes are told apart by which keys are null, and the branches are tried in
   * order. Because the first branch takes every response with "0001" set and "0102" null, and the
   * second takes every response with "0101", "0102" and "0103" set, the logout dialog can only
   * appear when "0103" is null.
   */
  private void handleHomeResponse(JSONObject result, ViewPager viewPager, int imgHeight, LinearLayout layoutPage, int duration) {
    try {
      Decryptor dcv = new Decryptor();
      if(result!=null && !result.isNull("0001") && result.isNull("0102")) {
        // getString throws when "0101" is missing; the catch below absorbs the error, so no banner
        // is built.
        String bannerList = result.getString("0101");
        ApiHelper hp = new ApiHelper();
        // Banners are built only when "0101" passes ApiHelper.isJsonArray and "1001" is above zero.
        if (hp.isJsonArray(bannerList)) {
          // getInt also throws when "1001" is missing, and the catch below absorbs that error too.
          if (result.getInt("1001") > 0) {
            ArrayList<HashMap<String, String>> listSlider = new ArrayList<HashMap<String, String>>();
            // Each element must carry "gambar", "jenis" and "linkweb"; one missing key throws, and
            // the catch stops the whole list before any adapter is set.
            JSONArray dtBanner = result.getJSONArray("0101");
            HashMap<String, String> map;
            if (dtBanner.length() > 0) {
              for (int c = 0; c < dtBanner.length(); c++) {
                JSONObject jsonObject = dtBanner.getJSONObject(c);
                map = new HashMap<String, String>();
                map.put("gambar", jsonObject.getString("gambar"));
                map.put("jenis", jsonObject.getString("jenis"));
                // The server's "linkweb" is stored under "link", the key the default slide uses
                // too.
                map.put("link", jsonObject.getString("linkweb"));
                listSlider.add(map);
              }
            }
            if (viewPager != null) {
              // Each response builds a new adapter that replaces whatever the pager held.
              BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(getActivity(), listSlider, imgHeight, homeViewModel);
              viewPager.setAdapter(bannerAdapter);
              viewPager.setCurrentItem(0);
              int pos = 0;
              if (layoutPage != null) {
                // pos is always 0 here, which matches the setCurrentItem(0) call above.
                this.drawPageDots(layoutPage, bannerAdapter.getCount(), pos, viewPager);
                viewPager.addOnPageChangeListener(new DotPageListener(this, layoutPage, bannerAdapter, viewPager));
              }
              // Starts this pager's repeating loop on mainHandler with the period passed to
              // loadHomeData, 20000 ms for the promo pager.
              schedulePromoSlide(duration, viewPager, bannerAdapter);
            }
          }
        }
      } else if(result != null && !result.isNull("0101") && !result.isNull("0102") && !result.isNull("0103")) {
        // Title, message and button text are passed through Decryptor.decrypt and turned into
        // strings before the dialog is built.
        String title=new String(dcv.decrypt(result.getString("0101"),""));
        String msg=new String((dcv.decrypt(result.getString("0102"),"")));
        String textButton=new String((dcv.decrypt(result.getString("0103"),"")));
        new AlertDialog.Builder(getActivity())
          .setTitle(title)
          .setMessage(msg)
          .setPositiveButton(textButton, (dialog, which) -> openStoreListing(dialog, which))
          .show();
      } else if(result != null && !result.isNull("0001") && !result.isNull("0101") && !result.isNull("0102")) {
        // Only the status "04" shows this dialog; any other status falls through without any
        // effect.
        if (result.getString("0001").equals("04")) {
          String title=new String(dcv.decrypt(result.getString("0101"),""));
          String msg=new String((dcv.decrypt(result.getString("0102"),"")));
          // Its button text comes from a string resource, unlike the first dialog, which takes all
          // of its text from the response.
          new AlertDialog.Builder(getActivity())
            .setTitle(title)
            .setMessage(msg)
            .setPositiveButton(2131886580, (dialog, which) -> logoutAndOpenMain(dialog, which))
            .show();
        }
      }
    } catch (JSONException e) {
      // Both catches only print the stack trace, so a malformed response leaves the screen as it
      // was.
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  /**
   * A false value stops sliding and, if no pause is already pending, posts resumeAutoSlide after
   * 3000 ms. That sets the flag back to true, which comes back here, clears the handler and
   * resumes sliding. The null check keeps at most one pending resume.
   */
  private void setAutoSlideEnabled(Boolean flag) {
    if (flag) {
      this.autoSlideEnabled = true;
      if (this.slideHandler != null) {
        // Clearing here also drops a resume that is still pending when the flag turns true from
        // somewhere else.
        this.slideHandler.removeCallbacksAndMessages(null);
        this.slideHandler = null;
      }
    } else {
      this.autoSlideEnabled = false;
      if (this.slideHandler == null) {
        this.slideHandler = new Handler(Looper.getMainLooper());
        this.slideHandler.postDelayed(() -> resumeAutoSlide(), 3000L);
      }
    }
  }
  private void resumeAutoSlide() {
    // Setting the view model flag instead of the field sends the resume back through the observer,
    // which also clears slideHandler.
    homeViewModel.setActive(true);
  }
  private void logoutAndOpenMain(DialogInterface dialog, int which) {
    // The dialog is cancelled before MainActivity opens with the "logout" extra set to true; this
    // fragment and its activity are not finished here.
    dialog.cancel();
    Intent intent = new Intent(getActivity(), MainActivity.class);
    intent.putExtra("logout", true);
    startActivity(intent);
  }
  private void openStoreListing(DialogInterface dialog, int which) {
    dialog.cancel();
    final String packageName = getActivity().getPackageName();
    try {
      // The store app's URI is tried first; when no activity can handle it, the web page for the
      // same package is opened instead.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    } catch (ActivityNotFoundException e) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }
  private void handleMenuCommand(String code) {
    // Null and empty codes are ignored, including the empty value this method writes back.
    if (code != null && !code.isEmpty()) {
      this.homeViewModel.setCommand("");
      this.menuRouter.openMenuItem(code);
    }
  }

  /**
   * From API 30 the result is the window bounds minus the left and right system-bar insets.
   * Example: bounds 1080 with insets 48 and 48 gives 984. Older releases return the display's
   * widthPixels with no inset subtracted.
   */
  public static int getScreenWidth(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      final WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
      final WindowInsets windowInsets = metrics.getWindowInsets();
      Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
      int insetsWidth = insets.right + insets.left;
      final Rect bounds = metrics.getBounds();
      return bounds.width() - insetsWidth;
    } else {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      return displayMetrics.widthPixels;
    }
  }
  /**
   * The dot row is rebuilt from scratch on every call. activePage must be below pages, and zero
   * pages draws nothing. Each dot is 25×25 px with a 10 px margin on every side, so it takes 45 px
   * of width. Five pages need 225 px.
   */
  final void drawPageDots(LinearLayout layoutPage, int pages, int activePage, ViewPager viewPager) {
    ImageView[] imageSelect = new ImageView[pages];
    int padding = 10;
    int width = 25;
    int height = 25;
    layoutPage.removeAllViews();
    for (int i = 0; i < imageSelect.length; i++) {
      // Each call creates new ImageViews, so earlier dots are discarded rather than reused.
      imageSelect[i] = new ImageView(this.getActivity());
      LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(width, height));
      layoutParam.setMargins(padding, padding, padding, padding);
      imageSelect[i].setLayoutParams(layoutParam);
      // Every dot first gets the inactive image, and only the dot at activePage is switched
      // afterwards.
      imageSelect[i].setImageResource(2131231079);
      // A final copy of i is needed so each listener captures its own index.
      final int position = i;
      imageSelect[i].setOnClickListener(new View.OnClickListener() {
        public void onClick(View arg0) {
          onDotClicked(viewPager, position, layoutPage, imageSelect.length, arg0);
        }
      });
      layoutPage.addView(imageSelect[i]);
    }
    // Guards the case of zero pages, where indexing the empty array would throw.
    if (imageSelect.length > 0) {
      imageSelect[activePage].setImageResource(2131231078);
    }
  }
  /**
   * The row is redrawn here directly; when the page actually changes, setCurrentItem also fires
   * onPageSelected, so an attached DotPageListener redraws it as well.
   */
  private void onDotClicked(ViewPager viewPager, int position, LinearLayout layoutPage, int pages, View v) {
    viewPager.setCurrentItem(position);
    drawPageDots(layoutPage, pages, position, viewPager);
  }
  /**
   * Posts one step; every step posts the next one, so the loop runs until mainHandler is cleared.
   */
  private void scheduleDefaultSlide(int duration, ViewPager viewPager, DefaultBannerAdapter adapter) {
    mainHandler.postDelayed(() -> advanceDefaultSlide(viewPager, adapter, duration), duration);
  }
  private void advanceDefaultSlide(ViewPager viewPager, DefaultBannerAdapter adapter, int duration) {
    if (autoSlideEnabled) {
      // Example: with 3 slides on page 2, next is 3, which is not below the count, so it wraps to
      // 0.
      int nextSlide = viewPager.getCurrentItem() + 1;
      if (nextSlide >= adapter.getCount()) {
        nextSlide = 0;
      }
      viewPager.setCurrentItem(nextSlide);
    }
    scheduleDefaultSlide(duration, viewPager, adapter);
  }
  private void schedulePromoSlide(int duration, ViewPager viewPager, BannerPagerAdapter adapter) {
    mainHandler.postDelayed(() -> advancePromoSlide(viewPager, adapter, duration), duration);
  }
  /**
   * Steps the promo pager the same way advanceDefaultSlide steps the default pager, but with a
   * BannerPagerAdapter.
   */
  private void advancePromoSlide(ViewPager viewPager, BannerPagerAdapter adapter, int duration) {
    if (autoSlideEnabled) {
      int nextSlide = viewPager.getCurrentItem() + 1;
      if (nextSlide >= adapter.getCount()) {
        nextSlide = 0;
      }
      viewPager.setCurrentItem(nextSlide);
    }
    schedulePromoSlide(duration, viewPager, adapter);
  }
  /**
   * True only when the device is not flagged low-RAM and its memory class is at least 128 MB.
   * Example: a memory class of 96 returns false, and onCreate halves screenWidth.
   */
  boolean hasEnoughMemory(){
    ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
    Boolean lowMemory = activityManager.isLowRamDevice();
    return !lowMemory && activityManager.getMemoryClass() >= 128;
  }

  // Requests the slider data, attaching the GSM cell info when the permissions allow it.
  class HomeRequest implements Callable {
    private String menuCode;

    public HomeRequest(String code) {
      this.menuCode = code;
    }

    @Override
    public JSONObject call() {
      ApiHelper helper = new ApiHelper();
      // regID is null when it was never stored, and it is passed on as is.
      String idToken = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("regID",null);
      String action = "sldr2";
      String major = "", minor = "", paralel = "paralel", cellid = "0", lac = "0";
      String mnc = "", mcc = "";
      int permissionCheck = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION);
      // The cell fields keep their defaults unless both permissions are granted, the phone is GSM,
      // the operator string is non-empty and a cell location is returned.
      if (permissionCheck == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
        TelephonyManager tManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        int phoneType = tManager.getPhoneType();
        switch (phoneType) {
          case TelephonyManager.PHONE_TYPE_GSM:
            String networkOperator = tManager.getNetworkOperator();
            if (networkOperator != null && !networkOperator.isEmpty()) {
              GsmCellLocation loc = (GsmCellLocation) tManager.getCellLocation();
              if (loc != null) {
                cellid = Integer.toString(loc.getCid());
                // The location area code is masked to its low 16 bits. Example: -1 becomes 65535.
                lac = Integer.toString(loc.getLac() & 0xffff);
                if (networkOperator.length() >= 3) {
                  // The first three characters of the operator string are the mobile country code
                  // and the rest is the network code. Example: "12345" splits into "123" and "45".
                  mcc = networkOperator.substring(0, 3);
                  mnc = networkOperator.substring(3);
                }
              }
            }
            break;
        }
      }
      // Argument order matters: member id, token and action come first, then the empty major,
      // "paralel", the menu code, the empty minor and the four cell fields.
      return helper.sendRequest(memberIdArg, idToken, action, major, paralel, menuCode, minor, cellid, lac, mcc, mnc);
    }
  }
}
