/*
 * Application subclass that keeps one static reference to itself and starts shared libraries when
 * the process starts. attachBaseContext installs ContextHelper before onCreate runs. onCreate then
 * publishes the instance and initialises LitePal, QMUI swipe-back, the HTTP client and UMConfigure
 * in that order, so getInstance() returns null until onCreate has run.
 */
package com.cytador.yymmws;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import app.support.ContextHelper;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.PathUtils;
import com.umeng.commonsdk.UMConfigure;
import com.cytador.yymmws.ad.AdConfig;
import com.cytador.yymmws.util.HttpClientInit;

import lib.common.config.LibConfig;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextHelper.install(this);
    }

    public String getPicturePath() {
        // Builds the public Pictures directory plus the app name, e.g. for a name N it returns
        // <external Pictures>/N; the checkPath result is only printed and does not change the
        // returned path.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(PathUtils.checkPath(path));
        return path;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LibConfig.setDebug(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        // HttpClientInit receives the instance assigned above, so this call must stay after that
        // assignment.
        HttpClientInit.init(instance);
        UMConfigure.preInit(instance, AdConfig.umengKey, getString(R.string.channel));
    }
}
