package app.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.quasarix.otoreport.MainActivity;
import com.quasarix.otoreport.R;
import com.quasarix.otoreport.library.setting;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stub.BackendServer;
import stub.SignIn;

/**
 * What the home tests share: the stub server with member M001, and MainActivity started for that
 * member on a chosen home screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeCase {
    BackendServer server;
    BackendServer.Member member;

    @Before
    public void startServer() throws Exception {
        server = serverForThisTest();
        member = server.addMember("M001", "Budi", "150000", "2500", "40");
    }

    /** A stub server that the app posts to; the schedule screen's tests start theirs here too. */
    public static BackendServer serverForThisTest() throws Exception {
        // androidx keeps the view-model factory of the first application it saw, while each test
        // has an application of its own: forget it, or DataViewModel reads an earlier test's store.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        BackendServer server = new BackendServer(0).start();
        setting.apiUrl = server.url();
        setting.sliderUrl = server.sliderUrl();
        return server;
    }

    /** Points the app at a server that answers every request with this reply once the gate opens. */
    public static CountDownLatch replyWith(String json) throws IOException {
        CountDownLatch gate = new CountDownLatch(1);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] reply = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        http.start();
        setting.apiUrl = "http://localhost:" + http.getAddress().getPort() + "/api";
        return gate;
    }

    /** Starts this home screen and removes it before its requests are answered; returns any crash. */
    Throwable crashWhenLeftBeforeTheReply(String home) throws Exception {
        CountDownLatch gate = replyWith("{}");
        MainActivity main = start(home);
        main.getSupportFragmentManager().beginTransaction().remove(shown(main)).commitNow();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        gate.countDown();
        Thread.sleep(1000);
        Thread.setDefaultUncaughtExceptionHandler(before);
        return crash.get();
    }

    /**
     * Starts this home screen with two banners for the origin, replaces it on the back stack once
     * the pager has them and brings it back; returns the old pager after the given time.
     */
    ViewPager oldPagerAfterTheBackStack(String home, String origin, int pagerId, long millis) {
        server.addBanner(origin, "promo1.png", "1", "");
        server.addBanner(origin, "promo2.png", "1", "");
        MainActivity main = start(home);
        ViewPager old = main.findViewById(pagerId);
        until(() -> old.getAdapter() != null);
        FragmentManager fragments = main.getSupportFragmentManager();
        fragments.beginTransaction().replace(R.id.container, new Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        fragments.popBackStackImmediate();
        idle(millis);
        return old;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs the member in and starts MainActivity with this "home" setting (null: none stored). */
    MainActivity start(String home) {
        SignIn.signIn(RuntimeEnvironment.getApplication(), member);
        if (home != null) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("home", home).commit();
        }
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view and returns the screen it started. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
        return started();
    }

    /** Taps the middle of the page in view and returns the screen it started. */
    static Intent tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
        return started();
    }

    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest dialog and returns the screen it started. */
    static Intent press(int button) {
        dialog().getButton(button).performClick();
        idle(0);
        return started();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, while the stub server answers. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
