/*
 * Public entry point of the library: a lazily created singleton whose methods each take the
 * calling activity and record it with LuckyUtils.setContainerActivity. Each method then either
 * hands off to the LuckyDisclaimer or LuckyFeedback singletons or starts an activity directly. The
 * record step comes first because those helpers read the container from LuckyUtils rather than
 * taking it as a parameter. Skipping it would leave them working with whatever activity was stored
 * before.
 */
package com.lorsalin.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Lucky public interface
 */
@SuppressWarnings("unused,WeakerAccess")
public class Lucky {

    private static final String TAG = "*** Lucky ***:";

    /**
     * Created on the first call to sharedInstance and kept for the life of the process.
     */
    private static Lucky instance;

    /**
     * 单例获取
     */
    public static Lucky sharedInstance() {
        if (null == instance)
            synchronized (Lucky.class) {
                if (null == instance)
                    instance = new Lucky();
            }
        return instance;
    }

    /**
     * 展示免责声明
     * @param activity 容器 Activity
     */
    public void showDisclaimer(Activity activity) {
        // Must come before the call below, because LuckyDisclaimer.showDisclaimer reads its
        // activity from LuckyUtils, not from this argument.
        LuckyUtils.setContainerActivity(activity);
        LuckyDisclaimer.sharedInstance().showDisclaimer();
    }

    /**
     * 展示用户协议
     * @param activity 容器 Activity
     */
    public void showProtocol(Activity activity) {
        LuckyUtils.setContainerActivity(activity);
        // Both document pages reuse LuckyWebViewActivity; the extras give a command name and the
        // bundled asset page to load.
        final Intent intent = new Intent(activity, LuckyWebViewActivity.class);
        intent.putExtra("cmd", "show_protocol");
        intent.putExtra("data", "file:///android_asset/protocol.html");
        activity.startActivity(intent);
    }

    /**
     * 展示隐私条约
     * @param activity 容器 Activity
     */
    public void showPrivacy(Activity activity) {
        LuckyUtils.setContainerActivity(activity);
        final Intent intent = new Intent(activity, LuckyWebViewActivity.class);
        intent.putExtra("cmd", "show_privacy");
        intent.putExtra("data", "file:///android_asset/privacy.html");
        activity.startActivity(intent);
    }

    /**
     * 展示反馈信息
     * @param activity 容器 Activity
     */
    public void showFeedback(Activity activity) {
        LuckyUtils.setContainerActivity(activity);
        LuckyFeedback.sharedInstance().showFeedback();
    }

    /**
     * 展示撤销隐私权限页面
     * @param activity 容器 Activity
     */
    public void showRevokePrivacyAuth(Activity activity) {
        LuckyUtils.setContainerActivity(activity);
        final Intent intent = new Intent(activity, LuckyRevokePrivacyAuthActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 展示权限设置页面
     * @param activity 容器 Activity
     */
    public void showPermissionSettingPage(Activity activity) {
        LuckyUtils.setContainerActivity(activity);
        // Opens the system details screen for this app's own package; the package-scheme URI
        // carries the package name and no fragment.
        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

}
