/*
 * Robolectric tests of the settings tab: its policy links, feedback, the about screen and the
 * personal recommendation switch. serve() starts a PolicyApiServer holding the package-to-page map
 * in pages and publishes its address as the api.baseUrl system property. After each test, stop()
 * clears that property, closes the server and empties the script log. ScriptLog replaces
 * Robolectric's WebView shadow for this class, so every script a policy page runs can be checked
 * in order. loadedPage takes the started PrivacyActivity, checks its title and returns the address
 * it loaded.
 */
package com.cytador.yymmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;


import com.cytador.yymmws.activty.AboutActivity;
import com.cytador.yymmws.activty.FeedbackActivity;
import com.cytador.yymmws.activty.PrivacyActivity;
import com.cytador.yymmws.fragment.SettingFragment;
import com.cytador.yymmws.stubs.PolicyApiServer;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsJobTest.ScriptLog.class)
public class SettingsJobTest {

    /** Keeps every script a web view runs (Robolectric's shadow keeps only the last). */
    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * Static so tests can read it without the shadow instance. It lives across tests, which is
         * why stop() clears it.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // The super call keeps Robolectric's own record of the last script.
            super.evaluateJavascript(script, callback);
        }
    }

    /**
     * Keys are package names, optionally with a suffix such as .UserRule for the agreement page,
     * and values are page paths on the server.
     */
    private final Map<String, String> pages = new HashMap<>();
    private PolicyApiServer api;

    /** Starts the policy API stand-in with the pages put so far and points the app at it. */
    private void serve() throws Exception {
        api = new PolicyApiServer(pages).start();
        // Every test that uses the server calls this before opening the settings tab.
        System.setProperty("api.baseUrl", api.url());
    }

    @After
    public void stop() {
        // System properties are process-wide, so leaving this one set would carry a closed
        // server's address into the next test.
        System.clearProperty("api.baseUrl");
        if (api != null) api.close();
        ScriptLog.scripts.clear();
    }

    /** Opens the main screen, taps the settings tab and gives that tab's view. */
    private static View openSettings() {
        MainActivity main = Ui.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        return Ui.page(main, R.id.tab5, SettingFragment.class);
    }

    private static String title(Activity screen) {
        return String.valueOf(((QMUITopBarLayout) screen.findViewById(R.id.topbar)).getTitleView().getText());
    }

    /** Opens the policy screen the tab started and gives the address its web view loaded. */
    private static String loadedPage(String expectedTitle) throws InterruptedException {
        PrivacyActivity page = Ui.next(PrivacyActivity.class);
        assertEquals(expectedTitle, title(page));
        WebView view = page.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(view);
        // The address is awaited first, and only then must the latest dialog, the loading tip, be
        // closed.
        Ui.waitFor(() -> web.getLastLoadedUrl() != null);
        assertFalse("loading tip left open", ShadowDialog.getLatestDialog().isShowing());
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl()); // Robolectric loads no page
        return web.getLastLoadedUrl();
    }

    private static int image(View settings) {
        // Returns the resource id the switch image was created from, so the open and closed states
        // can be compared.
        return shadowOf(((ImageView) settings.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsOpenThePolicyPageFeedbackAndAbout() throws Exception {
        // The app's own package maps to a server page, so the privacy link must load that page
        // under the server's /m/ path instead of the bundled asset.
        pages.put("com.cytador.yymmws", "privacy/yymmws.html");
        serve();
        View settings = openSettings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.qib_user_notice).getVisibility());

        Ui.tap(settings.findViewById(R.id.layoutPrivacy));
        assertEquals("http://203.0.113.10/m/privacy/yymmws.html", loadedPage("隐私政策"));

        Ui.tap(settings.findViewById(R.id.feedback));
        // Feedback opens its own screen, and a dialog containing 用户反馈 must already be showing over
        // it.
        assertEquals("意见反馈", title(Ui.next(FeedbackActivity.class)));
        assertTrue(Ui.dialog().isShowing());
        assertTrue(Ui.texts(Ui.dialog().getWindow().getDecorView()).contains("用户反馈"));

        AboutActivity about = Ui.open(AboutActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class));
        assertEquals("关于我们", title(about));
        // About is opened directly. It must show the version text and close from the bar's right
        // button.
        assertTrue(Ui.texts(about.getWindow().getDecorView()).contains("V1.5"));
        Ui.tap(about, R.id.topbar_right_btn);
        assertTrue(about.isFinishing());
    }

    @Test
    public void userAgreementLoadsItsOwnApiPage() throws Exception {
        pages.put("com.cytador.yymmws", "privacy/yymmws.html");
        // The agreement looks up the package name with .UserRule appended, so it loads its own
        // page and not the privacy one.
        pages.put("com.cytador.yymmws.UserRule", "rule/yymmws.html");
        serve();
        Ui.tap(openSettings().findViewById(R.id.policy));
        assertEquals("http://203.0.113.10/m/rule/yymmws.html", loadedPage("用户协议"));
    }

    @Test
    public void unknownUmengidOrAFailedRequestLoadsTheBundledPageNamedForTheApp() throws Exception {
        // With an empty map the server has no entry for this app, so both links fall back to the
        // bundled pages. The privacy page then receives the app's names through exactly these two
        // scripts, in this order.
        serve();
        View settings = openSettings();
        Ui.tap(settings.findViewById(R.id.layoutPrivacy));
        assertEquals("file:///android_asset/privacy.html", loadedPage("隐私政策"));
        assertEquals("[setCompany('账号密码本工作室'), textModify('账号密码本')]", ScriptLog.scripts.toString());
        Ui.tap(settings.findViewById(R.id.policy));
        assertEquals("file:///android_asset/protocol.html", loadedPage("用户协议"));

        // The server is started only to obtain an address and is closed at once, so the next
        // requests cannot connect. The result must be the same fallback.
        PolicyApiServer gone = new PolicyApiServer(new HashMap<>()).start();
        System.setProperty("api.baseUrl", gone.url()); // a port nobody answers on, with nothing cached
        gone.close();
        Ui.tap(settings.findViewById(R.id.layoutPrivacy));
        assertEquals("file:///android_asset/privacy.html", loadedPage("隐私政策"));
        Ui.tap(settings.findViewById(R.id.policy));
        assertEquals("file:///android_asset/protocol.html", loadedPage("用户协议"));
    }

    @Test
    public void personalRecommendationSwitchIsKeptForANewSettingsTab() throws Exception {
        View settings = openSettings();
        // The switch starts open. Each tap flips its image and shows a toast naming the new state.
        assertEquals(R.mipmap.icon_set_notice_open, image(settings));
        Ui.tap(settings.findViewById(R.id.qib_user_notice));
        assertEquals(R.mipmap.icon_set_notice_close, image(settings));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A newly opened settings tab must read back the saved state.
        settings = openSettings();
        assertEquals(R.mipmap.icon_set_notice_close, image(settings));
        Ui.tap(settings.findViewById(R.id.qib_user_notice));
        assertEquals(R.mipmap.icon_set_notice_open, image(settings));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        // Turning the switch back on must also be kept for the next tab.
        assertEquals(R.mipmap.icon_set_notice_open, image(openSettings()));
    }
}
