package com.cytador.yymmws.ad;

import android.app.Activity;

/**
 * Ad preloader. No ad network is included: there is nothing to load, so the activity is not kept.
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
    }

    public void loadAd(boolean show) {
    }
}
