/*
 * Robolectric tests of the calls the app makes on the shared Lucky instance. Each call gets a bare
 * FragmentActivity as its caller. The results are read from what Robolectric records: the latest
 * alert dialog, the latest toast, the last started intent, or the screen started next and its web
 * view. Consent lives in the shared preferences that consentStored() reads, so the feedback test
 * agrees, asks again and then revokes, in that order. The last test hosts Tab4Fragment in such a
 * bare activity, without MainActivity around it.
 */
package com.cytador.yymmws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.cytador.yymmws.fragment.Tab4Fragment;
import com.lorsalin.lib.Lucky;
import com.lorsalin.lib.LuckyRevokePrivacyAuthActivity;
import com.lorsalin.lib.LuckyWebViewActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LuckyCallsTest {

    private final Lucky lucky = Lucky.sharedInstance();

    /** A plain activity, as a caller of Lucky would have. */
    private static FragmentActivity caller() {
        // Each call builds and sets up a new activity, so each Lucky call in these tests gets its
        // own caller.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static AlertDialog shownAlert() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Fails when no dialog was ever created and also when the latest one has already been
        // closed.
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        return dialog;
    }

    private static boolean consentStored() {
        // Mode 0 is MODE_PRIVATE. Only the presence of the key is checked, not its value.
        return RuntimeEnvironment.getApplication().getSharedPreferences("is_show_user_disclaimer_sp", 0)
                .contains("is_show_user_disclaimer");
    }

    /** Agrees to the disclaimer shown over a new caller, checks that the main screen is started. */
    private AlertDialog agreeToDisclaimer() {
        Activity host = caller();
        lucky.showDisclaimer(host);
        AlertDialog disclaimer = shownAlert();
        assertEquals("用户协议 与 隐私政策", shadowOf(disclaimer).getTitle().toString());
        // The positive button is the agreement. It must start MainActivity and finish the activity
        // the dialog was shown over.
        disclaimer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();
        assertEquals(MainActivity.class.getName(), Ui.started().getComponent().getClassName());
        assertTrue(host.isFinishing());
        return disclaimer;
    }

    private static String pageLoaded() {
        Activity page = Ui.next(LuckyWebViewActivity.class);
        // Robolectric fetches no pages, so the address is the last one its shadow recorded as
        // loaded by that screen's web view.
        return shadowOf(Ui.find(page.getWindow().getDecorView(), WebView.class, null)).getLastLoadedUrl();
    }

    @Test
    public void protocolAndPrivacyOpenTheBundledPages() {
        lucky.showProtocol(caller());
        // Both pages must come from the app's bundled assets, not from the network.
        assertEquals("file:///android_asset/protocol.html", pageLoaded());
        lucky.showPrivacy(caller());
        assertEquals("file:///android_asset/privacy.html", pageLoaded());
    }

    @Test
    public void feedbackShowsOnceAgreedAndRevokingAsksAgainOverTheCurrentCaller() {
        // The test sets this meta-data flag before agreeing and then expects no second disclaimer.
        Ui.metaData().putString("LUCKY_NO_EVERY_TIME_SHOW_DISCLAIMER", "true");
        AlertDialog answered = agreeToDisclaimer();
        lucky.showDisclaimer(caller());
        // Asking again after agreeing must create no new dialog. The latest one is still the
        // answered one, and MainActivity is started right away.
        assertSame("asked again though agreed", answered, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), Ui.started().getComponent().getClassName());
        lucky.showFeedback(caller());
        assertEquals("用户反馈", shadowOf(shownAlert()).getTitle().toString());

        // Revoking from its own screen must remove the stored consent key, show a toast and close
        // that screen.
        lucky.showRevokePrivacyAuth(caller());
        LuckyRevokePrivacyAuthActivity revoke = Ui.next(LuckyRevokePrivacyAuthActivity.class);
        Ui.tap(Ui.find(revoke.getWindow().getDecorView(), Button.class, "撤销授权"));
        assertFalse(consentStored());
        assertEquals("已撤销授权", ShadowToast.getTextOfLatestToast());
        assertTrue(revoke.isFinishing());

        // After revoking, the disclaimer must show again and be bound to the newest caller. The
        // dialog's context wraps that activity, so its base context is compared.
        Activity again = caller();
        lucky.showDisclaimer(again);
        assertSame(again, ((ContextWrapper) shownAlert().getContext()).getBaseContext());
    }

    @Test
    public void permissionSettingPageOpensTheAppsSettings() {
        lucky.showPermissionSettingPage(caller());
        Intent settings = Ui.started();
        // The settings intent must open the details page of this app's own package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.cytador.yymmws", settings.getDataString());
    }

    @Test
    public void tab4InAPlainHostShowsItsBarAndItsButtonLaunchesThePicker() {
        FragmentActivity host = caller();
        Tab4Fragment tab4 = new Tab4Fragment();
        // commitNow attaches the fragment at once, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab4).commitNow();
        QMUITopBarLayout bar = tab4.getView().findViewById(R.id.topbar);
        assertEquals("语录", String.valueOf(bar.getTitleView().getText()));
        // The bar's 选择 button must ask for any image type through a GET_CONTENT intent.
        Ui.tap(Ui.find(bar, Button.class, "选择"));
        Intent picker = Ui.started();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
    }
}
