/*
 * Static helpers that hold the current container activity, read manifest meta-data as strings,
 * decode a bitmap from assets, and leave the container for the main screen. setContainerActivity
 * must be called first; startMain and startApp return without doing anything while the holder is
 * null.
 */
package com.lorsalin.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.InputStream;

/**
 * 工具类(Inner class for Lucky)
 */
public class LuckyUtils {

    /**
     * Shared by all callers. startMain reads it at call time, so the last activity set is the one
     * used.
     */
    private static Activity containerActivity;

    public static void setContainerActivity(Activity activity) {
        containerActivity = activity;
    }

    public static Activity getContainerActivity() {
        return containerActivity;
    }

    /**
     * 读取 Application 的 meta-data，不存在时返回 null
     */
    public static String getMetaDataValueByKey(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A missing bundle and a missing key both give null, so callers handle absence as one
            // case.
            if (metaData == null || !metaData.containsKey(key)) return null;
            Object value = metaData.get(key);
            // Non-string values are turned into text; for example, an integer meta-data value 5
            // comes back as "5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 从 assets 读取图片，失败时返回 null
     */
    public static Bitmap getImageFromAssetsFile(Context context, String name) {
        // try-with-resources closes the stream even when decoding fails. Any exception, including
        // a missing asset, gives null, and decodeStream itself returns null for data it cannot
        // decode.
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static void startApp() {
        startMain();
    }

    /**
     * 打开 meta-data LUCKY_MAIN_ACTIVITY 指定的主界面，并关闭容器 Activity
     */
    public static void startMain() {
        Activity activity = containerActivity;
        if (activity == null) return;
        String main = getMetaDataValueByKey(activity, "LUCKY_MAIN_ACTIVITY");
        // Without the key no activity is started, yet the container still finishes.
        if (main != null) {
            activity.startActivity(new Intent().setClassName(activity, main));
        }
        activity.finish();
    }
}
