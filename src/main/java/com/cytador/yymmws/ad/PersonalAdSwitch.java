package com.cytador.yymmws.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytador.yymmws.App;

/**
 * The personal-recommendation switch of the settings page, kept in SharedPreferences (on by
 * default). No ad network is included, so nothing else reads it.
 */
public class PersonalAdSwitch {

    private static final String KEY = "personal_ad_enabled";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY, enabled).apply();
    }
}
