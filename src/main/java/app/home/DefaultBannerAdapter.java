package app.home;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.quasarix.otoreport.R;

import java.util.HashMap;
import java.util.List;

/**
 * Pages of banner images that come with the app: each map's "gambar" holds a resource id as text.
 * Built like BannerPagerAdapter, whose constructor it shares; its pages do nothing when touched,
 * so it keeps no view model.
 */
public class DefaultBannerAdapter extends PagerAdapter {
    private final Activity activity;
    private final List items;
    private final int itemHeight;

    public DefaultBannerAdapter(Activity activity, List items, int itemHeight, HomeViewModel viewModel) {
        this.activity = activity;
        this.items = items;
        this.itemHeight = itemHeight;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = activity.getLayoutInflater().inflate(R.layout.bannerlist, container, false);
        ImageView image = itemView.findViewById(R.id.image);
        image.setImageResource(Integer.parseInt((String) ((HashMap) items.get(position)).get("gambar")));
        // itemHeight is in dp, as in BannerPagerAdapter.
        image.getLayoutParams().height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight,
                activity.getResources().getDisplayMetrics());
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
