/*
 * Exercises home screen "1". A tile opens its category screen. The banner pager has dots, slides
 * round, and pauses after a tap. The version prompt opens the store, and an ended session logs
 * out. The same two lifecycle cases as screen "3" are checked here for the banner pager.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.PilihKategoriActivity;
import com.quasarix.otoreport.R;

import org.junit.Test;

public class HomeFragmentTest extends HomeCase {

    @Test
    public void aTileOpensItsMenu() {
        Intent opened = click(start("1"), R.id.menu_ppob);
        assertEquals(PilihKategoriActivity.class.getName(), opened.getComponent().getClassName());
        // The tile passes its category under "jenis" and a modejadwal of "0" as extras.
        assertEquals("VOUCHER XL", opened.getStringExtra("jenis"));
        assertEquals("0", opened.getStringExtra("modejadwal"));
    }

    /**
     * A dot counts as active when its drawable shares a constant state with the active indicator,
     * that is, when both come from the same resource.
     */
    private static boolean activeDot(MainActivity main, LinearLayout dots, int index) {
        return ContextCompat.getDrawable(main, R.drawable.indicator_active).getConstantState()
                == ((ImageView) dots.getChildAt(index)).getDrawable().getConstantState();
    }

    @Test
    public void bannersFillPagerAndDotsSlideRoundAndATapOpensItsMenuAndPausesSliding() throws Exception {
        // Only the two banners of origin 471 reach this pager; the 837 banner belongs to the promo
        // pager of screen "3".
        server.addBanner("471", "promo1.png", "4", "445952");
        server.addBanner("471", "promo2.png", "1", "");
        server.addBanner("837", "promo3.png", "1", "");
        MainActivity main = start("1");
        ViewPager pager = main.findViewById(R.id.banner_pager);
        LinearLayout dots = main.findViewById(R.id.banner_dots);
        until(() -> pager.getAdapter() != null);
        // The first page shows its picture from the stub server.
        until(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        assertTrue(activeDot(main, dots, 0));

        // A tap a second before the first slide: the type "4" banner opens its menu, and the
        // slide waits 3 s.
        idle(4000);
        assertEquals("Voucher Fisik XL", tap(pager).getStringExtra("title"));
        // Now 6 s in: without the pause, the first slide due at 5 s would already have moved the
        // pager to page 1.
        idle(2000);
        assertEquals(0, pager.getCurrentItem());

        // At 10 s, 6 s after the tap, the pause is over and the pager has moved on, with the
        // second dot active.
        idle(4000);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activeDot(main, dots, 1));
        // Five more seconds take the pager from its last page round to page 0.
        idle(5000);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aStorePromptOpensTheStoreAndAnEndedSessionLogsOut() throws Exception {
        // A minimum version above the app's makes the start show an update prompt whose positive
        // button opens the app's store page.
        server.setMinimumVersion("12.0.0");
        start("1");
        until(() -> dialog() != null);
        assertEquals("Perbarui", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("market://details?id=com.quasarix.otoreport", press(AlertDialog.BUTTON_POSITIVE).getDataString());

        // Resetting the minimum stops the update prompt on the next start; the old dialog is kept
        // so the wait can tell the new logout dialog from it.
        server.setMinimumVersion("0");
        server.endSession("M001");
        AlertDialog store = dialog();
        start("1");
        until(() -> dialog() != store);
        Intent logout = press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainActivity.class.getName(), logout.getComponent().getClassName());
        assertTrue(logout.getBooleanExtra("logout", false));
    }

    @Test
    public void aViewRebuiltFromTheBackStackLeavesTheOldPagerStill() {
        // 6 s of looper time passes the 5 s slide delay once; the old pager must stay on page 0.
        assertEquals(0, oldPagerAfterTheBackStack("1", "471", R.id.banner_pager, 6000).getCurrentItem());
    }

    @Test
    public void aBannerReplyAfterTheScreenIsLeftDoesNotCrash() throws Exception {
        assertNull(crashWhenLeftBeforeTheReply("1"));
    }
}
