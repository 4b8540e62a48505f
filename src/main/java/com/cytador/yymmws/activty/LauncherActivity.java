package com.cytador.yymmws.activty;

import com.lorsalin.lib.LuckyActivity;

/**
 * The loading screen StartActivity hands on to: Lucky's config check, then the main screen named
 * by the manifest meta-data LUCKY_MAIN_ACTIVITY (or Lucky's web page).
 */
public class LauncherActivity extends LuckyActivity {
}
