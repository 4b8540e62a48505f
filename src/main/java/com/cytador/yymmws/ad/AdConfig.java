package com.cytador.yymmws.ad;

/**
 * Ad settings. No ad network is included, so ads stay disabled.
 */
public class AdConfig {

    public static boolean adDisabled = true;

    /** 2 would preload through AdManager. */
    public static int adMode = 0;

    /** Placeholder analytics app key. */
    public static String umengKey = "yymmws_umeng_app_key";
}
