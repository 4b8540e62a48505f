package com.cytador.yymmws.ad;

import com.cytador.yymmws.base.BaseFragment;

/**
 * Ad base of the tabs. No ad network is included: the ad counts as closed at once, so showAd()
 * runs the closing hooks straight away.
 */
public abstract class AdFragment extends BaseFragment {

    @Override
    protected void initViews() {
        init();
    }

    protected void init() {
    }

    protected void showAd() {
        onAdClosed();
        handlePendingAction();
    }

    protected void onAdClosed() {
    }

    protected void handlePendingAction() {
    }
}
