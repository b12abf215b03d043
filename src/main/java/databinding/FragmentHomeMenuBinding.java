/*
 * Holds typed references into one inflated fragment_home_menu tree: a ScrollView root, an info
 * text, and sixteen menu_* LinearLayouts with sixteen image_* ImageViews that pair by name.
 * Instances come only from inflate, which inflates the layout detached, attaches it when asked,
 * and hands the root to the private constructor. The constructor looks each id up once, so the
 * fields stay bound to that one tree for the life of the object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quasarix.otoreport.R;

/**
 * The views of layout "fragment_home_menu" that HomeFragment2 uses, found by id.
 */
public final class FragmentHomeMenuBinding {
    /**
     * Kept private and typed as ScrollView; getRoot hands it out.
     */
    private final ScrollView rootView;
    /**
     * The text view with id info_text.
     */
    public final TextView infoText;
    /**
     * Each image_* field pairs with the menu_* field of the same name, such as imageLabRiwayat
     * with menuLabRiwayat.
     */
    public final ImageView imageLabRiwayat;
    public final ImageView imageInfoBanner;
    public final ImageView imagePembelianManual;
    public final ImageView imageLimitTrx;
    public final ImageView imageTransferKredit;
    public final ImageView imageCustomer;
    public final ImageView imageRiwayatPoin;
    public final ImageView imagePemindahanPoin;
    public final ImageView imagePemindahanKredit;
    public final ImageView imageTransferPoin;
    public final ImageView imageRewards;
    public final ImageView imageSubReseller;
    public final ImageView imageRiwayatKomisi;
    public final ImageView imageRekening;
    public final ImageView imageProfile;
    public final ImageView imageUpgrade;
    /**
     * The menu_* fields follow the same order as the image_* fields above, one for each.
     */
    public final LinearLayout menuLabRiwayat;
    public final LinearLayout menuInfoBanner;
    public final LinearLayout menuPembelianManual;
    public final LinearLayout menuLimitTrx;
    public final LinearLayout menuTransferKredit;
    public final LinearLayout menuCustomer;
    public final LinearLayout menuRiwayatPoin;
    public final LinearLayout menuPemindahanPoin;
    public final LinearLayout menuPemindahanKredit;
    public final LinearLayout menuTransferPoin;
    public final LinearLayout menuRewards;
    public final LinearLayout menuSubReseller;
    public final LinearLayout menuRiwayatKomisi;
    public final LinearLayout menuRekening;
    public final LinearLayout menuProfile;
    public final LinearLayout menuUpgrade;

    /**
     * findViewById returns null when the tree has no view with that id, so any field can be null
     * if the layout lacks its id.
     */
    private FragmentHomeMenuBinding(ScrollView rootView) {
        this.rootView = rootView;
        // Each lookup searches the whole tree under the root, not only its direct children.
        infoText = rootView.findViewById(R.id.info_text);
        imageLabRiwayat = rootView.findViewById(R.id.image_lab_riwayat);
        imageInfoBanner = rootView.findViewById(R.id.image_info_banner);
        imagePembelianManual = rootView.findViewById(R.id.image_pembelian_manual);
        imageLimitTrx = rootView.findViewById(R.id.image_limit_trx);
        imageTransferKredit = rootView.findViewById(R.id.image_transfer_kredit);
        imageCustomer = rootView.findViewById(R.id.image_customer);
        imageRiwayatPoin = rootView.findViewById(R.id.image_riwayat_poin);
        imagePemindahanPoin = rootView.findViewById(R.id.image_pemindahan_poin);
        imagePemindahanKredit = rootView.findViewById(R.id.image_pemindahan_kredit);
        imageTransferPoin = rootView.findViewById(R.id.image_transfer_poin);
        imageRewards = rootView.findViewById(R.id.image_rewards);
        imageSubReseller = rootView.findViewById(R.id.image_sub_reseller);
        imageRiwayatKomisi = rootView.findViewById(R.id.image_riwayat_komisi);
        imageRekening = rootView.findViewById(R.id.image_rekening);
        imageProfile = rootView.findViewById(R.id.image_profile);
        imageUpgrade = rootView.findViewById(R.id.image_upgrade);
        menuLabRiwayat = rootView.findViewById(R.id.menu_lab_riwayat);
        menuInfoBanner = rootView.findViewById(R.id.menu_info_banner);
        menuPembelianManual = rootView.findViewById(R.id.menu_pembelian_manual);
        menuLimitTrx = rootView.findViewById(R.id.menu_limit_trx);
        menuTransferKredit = rootView.findViewById(R.id.menu_transfer_kredit);
        menuCustomer = rootView.findViewById(R.id.menu_customer);
        menuRiwayatPoin = rootView.findViewById(R.id.menu_riwayat_poin);
        menuPemindahanPoin = rootView.findViewById(R.id.menu_pemindahan_poin);
        menuPemindahanKredit = rootView.findViewById(R.id.menu_pemindahan_kredit);
        menuTransferPoin = rootView.findViewById(R.id.menu_transfer_poin);
        menuRewards = rootView.findViewById(R.id.menu_rewards);
        menuSubReseller = rootView.findViewById(R.id.menu_sub_reseller);
        menuRiwayatKomisi = rootView.findViewById(R.id.menu_riwayat_komisi);
        menuRekening = rootView.findViewById(R.id.menu_rekening);
        menuProfile = rootView.findViewById(R.id.menu_profile);
        menuUpgrade = rootView.findViewById(R.id.menu_upgrade);
    }

    public static FragmentHomeMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so a non-null parent only supplies the root's layout
        // parameters.
        View root = inflater.inflate(R.layout.fragment_home_menu, parent, false);
        // Attaching is a separate step, and with true the parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast holds only while the layout's root element is a ScrollView; any other root
        // throws ClassCastException here.
        return new FragmentHomeMenuBinding((ScrollView) root);
    }

    /**
     * The same root that inflate built and, when asked, attached to the parent.
     */
    public ScrollView getRoot() {
        return rootView;
    }
}
