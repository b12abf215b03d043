/*
 * Checks home screen "2": the header fills each bracketed placeholder of the member's flash-news
 * template from the stub member's data, and a tile starts the account screen with its title.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.quasarix.otoreport.CekSaldoActivity;
import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.R;

import org.junit.Test;

public class HomeFragment2Test extends HomeCase {

    @Test
    public void theHeaderFillsTheMembersTemplateAndATileOpensItsMenu() {
        member.flashnews = "Halo [nama] ([idmember]), saldo [saldo], komisi [komisi], poin [poin]";
        MainActivity main = start("2");
        // Placeholders take the values given to addMember, in this order: id, name, balance
        // 150000, commission 2500, points 40.
        assertEquals("Halo Budi (M001), saldo 150000, komisi 2500, poin 40", text(main, R.id.info_text));

        Intent opened = click(main, R.id.menu_lab_riwayat);
        assertEquals(CekSaldoActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Info Akun", opened.getStringExtra("title"));
    }
}
