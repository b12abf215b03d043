/*
 * Holds direct references to the views of the "home" layout, looked up once by id so callers reach
 * them as plain fields. The static inflate builds the view tree without attaching it, adds it to
 * the parent itself when asked, then hands the root, cast to ScrollView, to the private
 * constructor. The constructor resolves every field from that root. getRoot returns the same root,
 * so a caller can use it as the screen's view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.R;

/**
 * The views of layout "home" that HomeFragment uses, found by id.
 */
public final class HomeBinding {
    /**
     * Root of the inflated tree; every lookup in the constructor searches beneath it, and getRoot
     * hands back this same instance.
     */
    private final ScrollView rootView;
    public final ViewPager bannerPager;
    public final LinearLayout bannerDots;
    public final ImageView iconCaraMenabung;
    public final ImageView iconCaraMenarik;
    public final ImageView iconCaraTransfer;
    public final ImageView iconKebaikan;
    public final ImageView iconAutodebet;
    public final ImageView iconPpob;
    public final ImageView iconSlider;
    public final ImageView iconBantuSedekah;
    public final ImageView iconBerbagi;
    public final ImageView iconBacaHadist;
    public final ImageView iconRamadhan;
    public final ImageView iconSizarma;
    public final ImageView iconZ;
    /**
     * Each menu container shares its suffix with an icon field above; that pairing is by name
     * only, and nothing in this class links a menu to its icon.
     */
    public final LinearLayout menuCaraMenabung;
    public final LinearLayout menuCaraMenarik;
    public final LinearLayout menuCaraTransfer;
    public final LinearLayout menuKebaikan;
    public final LinearLayout menuAutodebet;
    public final LinearLayout menuPpob;
    public final LinearLayout menuSlider;
    public final LinearLayout menuBantuSedekah;
    public final LinearLayout menuBerbagi;
    public final LinearLayout menuBacaHadist;
    public final LinearLayout menuRamadhan;
    public final LinearLayout menuSizarma;
    public final LinearLayout menuZ;

    /**
     * findViewById returns null for an id that is not in the inflated tree, so any of these final
     * fields is null if the layout lacks its id; each one is set once, here, and never changes.
     */
    private HomeBinding(ScrollView rootView) {
        this.rootView = rootView;
        bannerPager = rootView.findViewById(R.id.banner_pager);
        bannerDots = rootView.findViewById(R.id.banner_dots);
        iconCaraMenabung = rootView.findViewById(R.id.icon_cara_menabung);
        iconCaraMenarik = rootView.findViewById(R.id.icon_cara_menarik);
        iconCaraTransfer = rootView.findViewById(R.id.icon_cara_transfer);
        iconKebaikan = rootView.findViewById(R.id.icon_kebaikan);
        iconAutodebet = rootView.findViewById(R.id.icon_autodebet);
        iconPpob = rootView.findViewById(R.id.icon_ppob);
        iconSlider = rootView.findViewById(R.id.icon_slider);
        iconBantuSedekah = rootView.findViewById(R.id.icon_bantu_sedekah);
        iconBerbagi = rootView.findViewById(R.id.icon_berbagi);
        iconBacaHadist = rootView.findViewById(R.id.icon_baca_hadist);
        iconRamadhan = rootView.findViewById(R.id.icon_ramadhan);
        iconSizarma = rootView.findViewById(R.id.icon_sizarma);
        iconZ = rootView.findViewById(R.id.icon_z);
        menuCaraMenabung = rootView.findViewById(R.id.menu_cara_menabung);
        menuCaraMenarik = rootView.findViewById(R.id.menu_cara_menarik);
        menuCaraTransfer = rootView.findViewById(R.id.menu_cara_transfer);
        menuKebaikan = rootView.findViewById(R.id.menu_kebaikan);
        menuAutodebet = rootView.findViewById(R.id.menu_autodebet);
        menuPpob = rootView.findViewById(R.id.menu_ppob);
        menuSlider = rootView.findViewById(R.id.menu_slider);
        menuBantuSedekah = rootView.findViewById(R.id.menu_bantu_sedekah);
        menuBerbagi = rootView.findViewById(R.id.menu_berbagi);
        menuBacaHadist = rootView.findViewById(R.id.menu_baca_hadist);
        menuRamadhan = rootView.findViewById(R.id.menu_ramadhan);
        menuSizarma = rootView.findViewById(R.id.menu_sizarma);
        menuZ = rootView.findViewById(R.id.menu_z);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // and the ScrollView cast below relies on that; passing the parent still lets the root's
        // layout params be built for it.
        View root = inflater.inflate(R.layout.home, parent, false);
        // Adding the root by hand gives the same tree as inflating with attach set to true; parent
        // must be non-null in that case, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws ClassCastException if the root element of the layout is not a ScrollView.
        return new HomeBinding((ScrollView) root);
    }

    public ScrollView getRoot() {
        return rootView;
    }
}
