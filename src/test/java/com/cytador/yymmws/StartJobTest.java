/*
 * Robolectric tests of app start-up: the agreement dialog on first launch, then LauncherActivity,
 * and the remote configuration that decides whether MainActivity, Lucky's web page or the browser
 * opens. Before each test a LuckyConfigServer is started with the app id and key from the manifest
 * meta-data. Its address is written into LUCKY_API_URL and is_show is set to 0, and each test
 * changes keys with set() before launching. launch() goes through the package manager's launch
 * intent, so the manifest's real launcher entry is what starts.
 */
package com.cytador.yymmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.cytador.yymmws.activty.LauncherActivity;
import com.cytador.yymmws.stubs.LuckyConfigServer;
import com.lorsalin.lib.LuckyWebViewActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private LuckyConfigServer lucky;

    @Before
    public void startConfigService() throws Exception {
        // The server is given the credentials the app reads from meta-data, and the last test
        // changes the app's key to see the request refused.
        lucky = new LuckyConfigServer(Ui.metaData().getString("LUCKY_LC_APP_ID"),
                Ui.metaData().getString("LUCKY_LC_APP_KEY")).start();
        Ui.metaData().putString("LUCKY_API_URL", lucky.url());
        lucky.set("is_show", "0");
    }

    @After
    public void stop() {
        lucky.close();
    }

    /** Starts the app from its manifest's launcher intent, as the home screen does. */
    private static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by the name the manifest gives, so whichever activity is the
        // launcher is the one opened.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Ui.open(cls, intent);
    }

    /** Starts the app for the first time and taps 同意 in its agreement dialog. */
    private static Activity launchAndAgree() throws Exception {
        Activity start = launch();
        Ui.answer(null, "同意");
        return start;
    }

    @Test
    public void firstStartAsksAgreementThenLoadsConfigAndOpensMainAndTheNextStartAsksNoMore() throws Exception {
        Activity start = launchAndAgree();
        // After agreeing, LauncherActivity comes next. With is_show 0 it must lead to MainActivity
        // with four pages, and the first screen must be finishing.
        Ui.next(LauncherActivity.class);
        Ui.waitStarted();
        MainActivity main = Ui.next(MainActivity.class);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(start.isFinishing());

        // The second launch must show no agreement dialog and go straight on to LauncherActivity.
        launch();
        assertFalse(Ui.dialog().isShowing());
        Ui.next(LauncherActivity.class);
    }

    @Test
    public void decliningCloses() throws Exception {
        Activity start = launch();
        // Declining finishes the first screen and starts nothing.
        Ui.answer(null, "不同意");
        assertTrue(start.isFinishing());
        assertNull(Ui.started());
    }

    @Test
    public void configThatShowsThePageOpensLuckysWebPageOrTheBrowser() throws Exception {
        // With is_show 1 and a web_url, that address must load in Lucky's own web screen.
        lucky.set("is_show", "1").set("web_url", "https://example.invalid/lucky");
        launchAndAgree();
        Ui.next(LauncherActivity.class);
        Ui.waitStarted();
        LuckyWebViewActivity page = Ui.next(LuckyWebViewActivity.class);
        WebView web = Ui.find(page.getWindow().getDecorView(), WebView.class, null);
        assertEquals("https://example.invalid/lucky", shadowOf(web).getLastLoadedUrl());

        // Adding is_jump 1 must send the same address out through an ACTION_VIEW intent instead.
        lucky.set("is_jump", "1");
        launch();
        Ui.next(LauncherActivity.class);
        Ui.waitStarted();
        Intent view = Ui.started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.invalid/lucky", view.getDataString());
    }

    @Test
    public void windowThatExcludesNowOrARefusedRequestOpensMain() throws Exception {
        // The window starts two hours ahead and ends three hours ahead, wrapped modulo 24, so the
        // current time is always outside it. At hour 22, for example, it runs from 0:00:00 to
        // 1:00:00, and MainActivity must open.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        lucky.set("is_show", "1").set("web_url", "https://example.invalid/lucky").set("time_control", "1")
                .set("start_time", (hour + 2) % 24 + ":00:00").set("end_time", (hour + 3) % 24 + ":00:00");
        launchAndAgree();
        Ui.next(LauncherActivity.class);
        Ui.waitStarted();
        Ui.next(MainActivity.class);

        lucky.set("time_control", "0");
        // Time control is off, so only the wrong key can keep the web page from opening, and a
        // refused request must still lead to MainActivity.
        Ui.metaData().putString("LUCKY_LC_APP_KEY", "wrong-key");
        launch();
        Ui.next(LauncherActivity.class);
        Ui.waitStarted();
        Ui.next(MainActivity.class);
    }
}
