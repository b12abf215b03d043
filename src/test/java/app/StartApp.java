package app;

import static app.home.HomeCase.serverForThisTest;
import static app.home.HomeCase.until;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stub.BackendServer;
import stub.SignIn;

/**
 * The start, as the README runs it: the stub server with a member, its banners and their pictures,
 * the member signed in through the stand-in, MainActivity on the default home screen once the first
 * banner shows its picture, and a picture of the screen saved as target/start.png. Not a test:
 * Maven runs it only when it is named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = serverForThisTest();
        BackendServer.Member member = server.addMember("M001", "Budi", "150000", "2500", "40");
        member.flashnews = "Selamat datang [nama], saldo Anda [saldo]";
        server.addBanner("837", "promo1.png", "1", "");
        server.addBanner("837", "promo2.png", "4", "445897");
        SignIn.signIn(RuntimeEnvironment.getApplication(), member);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager promo = main.findViewById(R.id.pager_promo);
        ImageView lastTile = main.findViewById(R.id.image_menu_445920);
        until(() -> promo.getChildCount() > 0 && lastTile.getDrawable() != null
                && ((ImageView) promo.getChildAt(0).findViewById(R.id.image)).getDrawable() != null);
        server.stop();

        View screen = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
