/*
 * Pages a list of banner maps in a ViewPager, inflating one image page per entry and loading its
 * picture with Glide at a size scaled to the window and to device memory. Each page's touch
 * listener pauses auto-sliding through HomeViewModel on down or move and sets it active again 3 s
 * later, while up or cancel mark the touch released after 1 s. A GestureDetector recognises a
 * single tap, and the entry's "jenis" value then decides whether the link opens in a browser,
 * opens in WebViewActivity, or goes to the view model as a command.
 */
package app.home;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.WebViewActivity;
import com.quasarix.otoreport.library.setting;

import java.util.HashMap;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    // Declare Variables
    private final Activity activity;
    /**
     * Each element is cast to a HashMap in instantiateItem and read by the keys "gambar", "jenis"
     * and "link"; getCount reports its size.
     */
    private List items;
    private final int itemHeight;
    /**
     * Replaced with a new detector each time a page is instantiated.
     */
    private  GestureDetector gestureDetector;
    private final HomeViewModel viewModel;

    /**
     * Only tap-up is reported as handled, so the detector returns true on the up event that ends a
     * single tap; the inherited callbacks all return false.
     */
    private class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    }

    public BannerPagerAdapter(Activity activity, List items, int itemHeight, HomeViewModel viewModel) {
        this.activity = activity;
        this.items = items;
        this.itemHeight = itemHeight;
        this.viewModel = viewModel;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view itself as the page key, so the check is
        // plain identity with that view.
        return view == ((RelativeLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        HashMap banner = (HashMap) items.get(position);
        String imageName =  (String)banner.get("gambar");
        final String type =  (String)banner.get("jenis");
        final String link =  (String)banner.get("link");

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.bannerlist, container,
                false);
        ImageView imgflag;

        imgflag = itemView.findViewById(R.id.image);
        // The file name is appended directly to setting.sliderUrl; no separator is added here.
        String imageUrl = setting.sliderUrl+imageName;
        imgflag.setScaleType(ImageView.ScaleType.FIT_XY);

        // Decode size is the usable window width, halved on low-memory devices, with the height
        // half the width: a 1080 px window gives 1080x540, or 540x270 when memory is low. FIT_XY
        // then stretches the bitmap to fill the view.
        int width = getScreenWidth(activity);

        if (isLowMemoryDevice()) {
            width = width / 2;
        }
        int height = width / 2;
        Glide.with(imgflag.getContext())
                .load(imageUrl)
                .dontAnimate()
                .override(width, height)
                .into(imgflag);

        // itemHeight is in dp, so 150 dp at density 2.0 becomes 300 px, truncated to int when it
        // is assigned to the layout params.
        float heightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight, activity.getResources().getDisplayMetrics());
        imgflag.getLayoutParams().height = (int) heightPx;
        gestureDetector = new GestureDetector(activity, new SingleTapListener());

        imgflag.setOnTouchListener((v, event) -> {

            // Down and move pause sliding at once and queue a callback that sets it active again
            // 3000 ms later; a press at t=0 re-enables sliding at t=3000.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                viewModel.setTouchReleased(false);
                viewModel.setActive(false);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    resumeSlidingAfterMove();
                }, 3000);

            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                viewModel.setTouchReleased(false);
                viewModel.setActive(false);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    resumeSlidingAfterDown();
                }, 3000);

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Up and cancel only mark the touch as released, 1000 ms later; they leave the
                // active state unchanged.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    markTouchReleasedOnUp();
                }, 1000);

            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    markTouchReleasedOnCancel();
                }, 1000);
            }

            // True only for the up event of a single tap, so navigation fires once per tap and
            // never on down.
            if (gestureDetector.onTouchEvent(event)) {

                // Type "1" and any unlisted value do nothing on tap; "3" passes the link as the
                // "target" extra, and "4" hands it to the view model, which observers of its
                // command receive.
                if(!type.equals("1")) {
                    Intent i = null;
                    if (type.equals("2")) { //link webbrowser
                        i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(link));
                        activity.startActivity(i);
                    } else if (type.equals("3")) { //link modul
                        i = new Intent(activity,
                                WebViewActivity.class);
                        i.putExtra("target", link);
                        activity.startActivity(i);
                    } else if (type.equals("4")) { //link slider fragment
                        viewModel.setCommand(link);
                    }
                }
                return  true;

            } else {
                // Every event that is not a completed tap, including down and move, leaves sliding
                // inactive.
                viewModel.setActive(false);

                return true;
            }
        });

        ((ViewPager) container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);

    }

    /**
     * A device counts as low-memory when the system flags it as low-RAM or its per-app memory
     * class is under 128 MB; a 96 MB class returns true.
     */
    boolean isLowMemoryDevice() {
        boolean isLow;
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

        isLow = activityManager.isLowRamDevice();
        if (!isLow) {
            if (activityManager.getMemoryClass() < 128) {
                isLow = true;
            }
        }

        return isLow;
    }

    /**
     * On API 30+ the width is the window bounds minus the left and right system-bar insets,
     * counted even while the bars are hidden, so a 1080 px window with a 126 px right bar gives
     * 954; older releases return the display's widthPixels.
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

    private void markTouchReleasedOnUp() {
        viewModel.setTouchReleased(true);
    }

    private void markTouchReleasedOnCancel() {
        viewModel.setTouchReleased(true);
    }

    private void resumeSlidingAfterDown() {
        viewModel.setActive(true);
    }

    private void resumeSlidingAfterMove() {
        viewModel.setActive(true);
    }
}
