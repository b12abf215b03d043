/*
 * Exercises home screen "3" against the stub server. Its counters and tiles follow the member and
 * its menu filter. The promo pager loads only the banners of its origin, while a second pager
 * keeps a built-in banner. An ended session leads to a logout prompt. Two lifecycle cases check
 * that a screen rebuilt from the back stack leaves its old pager still, and that a screen removed
 * before its reply arrives does not crash.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.IsiPulsaActivity;
import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.TukarKomisiActivity;

import org.junit.Test;

public class HomeFragment3Test extends HomeCase {

    @Test
    public void tilesButtonsAndCountersFollowTheMemberAndItsFilterHidesTaggedTiles() {
        // With this filter, tile 445927 must be gone while tile 445926 stays visible.
        member.menuFilter = "PPOB GAS";
        MainActivity main = start("3");
        assertEquals("2500", text(main, R.id.text_commission));
        assertEquals("40", text(main, R.id.text_points));
        assertEquals(View.GONE, main.findViewById(R.id.layout_menu_445927).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_menu_445926).getVisibility());

        Intent opened = click(main, R.id.layout_menu_445897);
        assertEquals(IsiPulsaActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("PULSA", opened.getStringExtra("grupkategori"));
        assertEquals("0", opened.getStringExtra("modejadwal"));
        assertEquals(TukarKomisiActivity.class.getName(),
                click(main, R.id.button_exchange_commission).getComponent().getClassName());
    }

    @Test
    public void thePromoPagerFillsFromTheServerBesideTheDefaultBannerAndOpensAMenu() throws Exception {
        // Only the two banners of origin 837 reach the promo pager, so its count is 2, not 3; the
        // type "4" banner with a menu id comes first, and tapping it opens the top-up screen.
        server.addBanner("837", "promo1.png", "4", "445897");
        server.addBanner("837", "promo2.png", "1", "");
        server.addBanner("471", "promo3.png", "1", "");
        MainActivity main = start("3");
        ViewPager promo = main.findViewById(R.id.pager_promo);
        until(() -> promo.getAdapter() != null);
        assertEquals(2, promo.getAdapter().getCount());
        // One second of looper time lets the pager settle on its first page before the tap.
        idle(1000);
        assertEquals(IsiPulsaActivity.class.getName(), tap(promo).getComponent().getClassName());

        ViewPager banner = main.findViewById(R.id.pager_banner);
        assertEquals(1, banner.getAdapter().getCount());
        ImageView image = banner.getChildAt(0).findViewById(R.id.image);
        // The banner pager shows one built-in picture instead of server banners; equal constant
        // states mean both drawables come from the same resource.
        assertEquals(ContextCompat.getDrawable(main, 2131689660).getConstantState(), image.getDrawable().getConstantState());
    }

    @Test
    public void anEndedSessionOffersALogout() throws Exception {
        // With the session ended, the start shows a dialog whose positive button restarts
        // MainActivity with the logout flag.
        server.endSession("M001");
        start("3");
        until(() -> dialog() != null);
        Intent logout = press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), logout.getComponent().getClassName());
        assertTrue(logout.getBooleanExtra("logout", false));
    }

    @Test
    public void aViewRebuiltFromTheBackStackLeavesTheOldPromoPagerStill() {
        // 21 s of looper time is enough for any scheduled slide to run; the old pager must still
        // be on page 0.
        assertEquals(0, oldPagerAfterTheBackStack("3", "837", R.id.pager_promo, 21000).getCurrentItem());
    }

    @Test
    public void aPromoReplyAfterTheScreenIsLeftDoesNotCrash() throws Exception {
        // Null means that no uncaught exception reached the default handler during the second
        // after the reply was released.
        assertNull(crashWhenLeftBeforeTheReply("3"));
    }
}
