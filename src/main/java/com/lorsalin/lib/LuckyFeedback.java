/*
 * Shows a one-button dialog with contact text for feedback, built on the container activity that
 * LuckyUtils holds; callers such as Lucky.showFeedback store that activity first. It follows the
 * same rule as the disclaimer for whether to appear. The dialog always shows unless the skip
 * meta-data is set and the user has already pressed the button once. Pressing it stores a flag
 * under its own key in the shared preference file.
 */
package com.lorsalin.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * 展示反馈信息(Inner class for Lucky)
 */
public class LuckyFeedback {

    private static final String TAG = "*** LuckyFeedback ***:";

    private static LuckyFeedback feedback;

    /**
     * Replaced from LuckyUtils on each showFeedback call before it is used.
     */
    private Activity containerActivity;

    // 单例获取
    public static LuckyFeedback sharedInstance() {
        if (null == feedback)
            synchronized (Lucky.class) {
                if (null == feedback)
                    feedback = new LuckyFeedback();
            }
        return feedback;
    }

    // 默认构造器
    public LuckyFeedback() {
        containerActivity = LuckyUtils.getContainerActivity();
    }

    /**
     * 隐私协议反馈
     */
    @SuppressLint("ObsoleteSdkInt,ResourceAsColor,PrivateApi")
    public void showFeedback() {
        containerActivity = LuckyUtils.getContainerActivity();
        int textColor;
        String dialogTextColor = LuckyUtils.getMetaDataValueByKey(containerActivity.getApplication(), "LUCKY_DIALOG_TEXT_COLOR");
        // Same color rule as the disclaimer: meta-data set to anything but empty or "null" gives
        // black, otherwise white. Here the color is applied only to the title.
        if (null != dialogTextColor && !"".equals(dialogTextColor) && !"null".equals(dialogTextColor))
            textColor = Color.BLACK;
        else textColor = Color.WHITE;

        RelativeLayout relativeLayout = new RelativeLayout(containerActivity);
        relativeLayout.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

        final PackageManager packageManager = containerActivity.getPackageManager();
        String appName = containerActivity.getApplicationInfo().loadLabel(packageManager).toString();
        String content = "欢迎使用  " + appName + "APP  ！\n\n当您在使用APP遇到问题或者有好的改进意见时，请联系我们：\n\n Email : feedback@mail.example \n\n我们期待您的反馈！";

        TextView tv = new TextView(containerActivity);
        tv.setPadding(50, 50, 50, 50);
        tv.setText(content);
        tv.setTextSize(12);
        // 设置 link 可点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        final SharedPreferences sharedPreferences = containerActivity.getSharedPreferences("is_show_user_disclaimer_sp", Context.MODE_PRIVATE);
        // 是否展示反馈信息
        boolean isShowDisclaimer = true;
        String isNoEveryTimeShowDisclaimer = LuckyUtils.getMetaDataValueByKey(containerActivity.getApplication(), "LUCKY_NO_EVERY_TIME_SHOW_DISCLAIMER");
        // Reads is_show_user_feedback, separate from the disclaimer's key, so accepting one dialog
        // does not hide the other.
        if (null != isNoEveryTimeShowDisclaimer && !"".equals(isNoEveryTimeShowDisclaimer) && !"null".equals(isNoEveryTimeShowDisclaimer))
            isShowDisclaimer = sharedPreferences.getBoolean("is_show_user_feedback", true);
        if (isShowDisclaimer) {
            // Uses the default dialog theme, unlike the dark theme of the disclaimer.
            AlertDialog.Builder builder = new AlertDialog.Builder(containerActivity);
            builder.setCancelable(false);
            builder.setTitle("用户反馈");
            builder.setView(tv);
            // The button only stores the flag; the dialog closes as buttons do by default, and no
            // further screen is started.
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("is_show_user_feedback", false);
                    editor.apply();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            // 反射设置标题字体颜色
            try {
                // The title is recolored by reflection after show(), so the title view exists; a
                // missing field is logged and the default color stays.
                Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
                mAlert.setAccessible(true);
                // 获得了 alert 实例
                Object mAlertController = mAlert.get(alert);
                Field mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
                mTitle.setAccessible(true);
                TextView mTitleView = (TextView) mTitle.get(mAlertController);
                mTitleView.setTextColor(textColor);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            // End
        }
    }

}
