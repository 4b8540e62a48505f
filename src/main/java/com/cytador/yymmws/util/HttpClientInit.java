/*
 * Configures the single OkHttp client that RxHttp uses and sets RxHttp's global cache. init is
 * meant to run once with the Application, before any RxHttp request, because requests use whatever
 * client and cache are set when they run. Cookies and cached replies are both kept under the app's
 * external cache directory.
 */
package com.cytador.yymmws.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class HttpClientInit {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application app) {
        // Cookies persist in this folder, so sessions survive app restarts.
        File cookieDir = new File(app.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //添加CookieJar
                .cookieJar(new CookieStore(cookieDir))
                //设置超时 可以单独每个配置
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // This must come before any request is made; the timeouts of 10 seconds each for connect,
        // read and write apply to every call that goes through RxHttp.
        RxHttp.init(okHttpClient);

        // Turns on request and response logging for every call.
        RxHttp.setDebug(true, true);


        // 设置全局缓存目录和缓存的最大 缓存策略为有网络请求网络，无网络则读取缓存
        RxHttpPlugins.setCache(
                new File(app.getExternalCacheDir(), "RxHttpCache"),
                100000,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // Leaves a "time" parameter out of the cache key, so two requests that differ only in that
        // value map to the same cached entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
