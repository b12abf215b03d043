/*
 * Checks which home screen MainActivity shows for the stored setting, and the logout and exit
 * actions of the side menu.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.MemberSummary;

import org.junit.Test;

public class MainActivityTest extends HomeCase {

    @Test
    public void startShowsTheHomeScreenOfTheSettingWithTheMembersData() {
        // With no setting stored, the app shows screen 3 and passes the member id as the "idmem"
        // argument.
        MainActivity main = start(null);
        assertTrue(shown(main) instanceof HomeFragment3);
        assertEquals("150000", text(main, R.id.text_balance));
        assertEquals("M001", shown(main).getArguments().getString("idmem"));

        assertTrue(shown(start("1")) instanceof HomeFragment);
    }

    @Test
    public void logoutFromTheMenuClearsTheSessionAndKeluarClosesTheApp() {
        MainActivity main = start("2");
        // The logout entry starts a fresh MainActivity; its stored summary keeps the name but has
        // an empty id and key, and the screen gets an empty "idmem".
        new MenuRouter(main, new MemberSummary()).open("sidemenu37848");
        MainActivity after = open(started());
        MemberSummary stored = new ViewModelProvider(after).get(DataViewModel.class).getSummary().getValue();
        assertEquals("", stored.getMemberId());
        assertEquals("", stored.getKey());
        assertEquals("Budi", stored.getName());
        assertEquals("", shown(after).getArguments().getString("idmem"));

        new MenuRouter(after, stored).open("sidemenu37849");
        Intent exit = started();
        // The exit entry marks its intent with "keluar", and an activity opened with that intent
        // finishes at once.
        assertTrue(exit.getBooleanExtra("keluar", false));
        assertTrue(open(exit).isFinishing());
    }
}
