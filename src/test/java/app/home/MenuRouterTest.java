/*
 * Checks the app lock in front of the profile menu. With the lock on and a stored password, a
 * click shows a password dialog. The right password opens settings. A wrong one shows an error
 * whose retry button brings back an empty password dialog.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.SettingsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

public class MenuRouterTest extends HomeCase {

    private static void typePassword(String password) {
        ((EditText) dialog().findViewById(R.id.edtInputLoginPass)).setText(password);
    }

    @Test
    public void theAppLockOpensSettingsForTheRightPasswordAndOffersRetryForAWrongOne() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("gunakanapplock", true).putString("setpassword", "1234").commit();
        MainActivity main = start("2");
        // Null: the click only shows the password dialog and starts nothing until the password is
        // confirmed.
        assertNull(click(main, R.id.menu_profile));
        typePassword("1234");
        assertEquals(SettingsActivity.class.getName(), press(AlertDialog.BUTTON_POSITIVE).getComponent().getClassName());

        click(main, R.id.menu_profile);
        typePassword("4321");
        // A wrong password starts nothing and leaves an error dialog as the latest one.
        assertNull(press(AlertDialog.BUTTON_POSITIVE));
        AlertDialog error = dialog();
        assertEquals(main.getString(R.string.AK_PasswordSalah), Shadows.shadowOf(error).getMessage().toString());
        assertEquals(main.getString(R.string.T_coba_lagi), error.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        press(AlertDialog.BUTTON_NEGATIVE);
        // Retry opens a new password dialog rather than showing the error again, and its field
        // starts empty.
        assertNotSame(error, dialog());
        assertEquals("", ((EditText) dialog().findViewById(R.id.edtInputLoginPass)).getText().toString());
    }
}
