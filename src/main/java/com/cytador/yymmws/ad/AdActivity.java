package com.cytador.yymmws.ad;

import android.view.View;
import android.view.ViewGroup;

import com.cytador.yymmws.base.BaseActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Ad base of the screens. No ad network is included: every ad counts as closed at once, so the
 * pending action runs straight away and the banner containers stay empty and hidden.
 */
public abstract class AdActivity extends BaseActivity {

    private QMUITipDialog errorDialog;

    protected void showAd() {
        postInit();
    }

    /** Runs once the (absent) ad has closed. */
    protected void postInit() {
    }

    protected void showInterstitialAd() {
        handlePendingClick();
    }

    /** Runs once the (absent) interstitial has closed. */
    protected void handlePendingClick() {
    }

    protected void showBannerAd(ViewGroup banner, ViewGroup banner2) {
        hide(banner);
        hide(banner2);
    }

    protected void showBanner(ViewGroup banner, ViewGroup banner2) {
        showBannerAd(banner, banner2);
    }

    private static void hide(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /** A failure tip, dismissed after 1000 ms. */
    protected void showErrorTip(View view, String tip) {
        errorDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                .setTipWord(tip)
                .create();
        errorDialog.show();
        view.postDelayed(() -> {
            if (errorDialog != null && errorDialog.isShowing()) {
                errorDialog.dismiss();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        if (errorDialog != null) {
            errorDialog.cancel();
            errorDialog = null;
        }
        super.onDestroy();
    }
}
