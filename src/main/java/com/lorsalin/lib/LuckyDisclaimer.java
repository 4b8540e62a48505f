/*
 * Builds the agreement dialog: styled text with two tappable titles that open the bundled protocol
 * and privacy pages in LuckyWebViewActivity, plus refuse and accept buttons. It reads the
 * container activity from LuckyUtils on each call, so callers must store it first, as
 * Lucky.showDisclaimer does. Accepting stores a flag in shared preferences and calls
 * LuckyUtils.startMain, while refusing finishes every task of the app and exits the process. When
 * the skip meta-data is set and the flag is already stored, the dialog is bypassed and startMain
 * runs at once.
 */
package com.lorsalin.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 展示免责声明(Inner class for Lucky)
 */
public class LuckyDisclaimer {

    private static final String TAG = "*** LuckyDisclaimer ***:";

    /**
     * Refreshed from LuckyUtils on each showDisclaimer call, so the value the constructor captured
     * is replaced before use.
     */
    private Activity containerActivity;

    private static LuckyDisclaimer disclaimer;

    // 单例获取
    public static LuckyDisclaimer sharedInstance() {
        if (null == disclaimer)
            synchronized (Lucky.class) {
                if (null == disclaimer)
                    disclaimer = new LuckyDisclaimer();
            }
        return disclaimer;
    }

    // 默认构造器
    public LuckyDisclaimer() {
        containerActivity = LuckyUtils.getContainerActivity();
    }

    /**
     * 展示免责声明
     * 该弹窗会在每次启动 App 时展示，除非设置了 [LUCKY_NO_EVERY_TIME_SHOW_DISCLAIMER] 且用户已同意
     */
    @SuppressLint("ObsoleteSdkInt,ResourceAsColor,PrivateApi,NewApi")
    public void showDisclaimer() {
        // The click listeners below read this field when tapped, so they open pages from the
        // activity stored most recently.
        containerActivity = LuckyUtils.getContainerActivity();
        final PackageManager packageManager = containerActivity.getPackageManager();
        String appName = containerActivity.getApplicationInfo().loadLabel(packageManager).toString();
        String content = "欢迎使用  " + appName + "APP  ！\n\n" + appName + "APP  非常重视用户隐私的保护，为了更好地保障您地个人权益，在使用  " + appName + "APP  前，请您认真阅读《用户协议》和《隐私政策》的全部内容，同意并接受全部条款后可开始使用我们的产品和服务。\n\n详情请查看完整版";
        SpannableString spannable = new SpannableString(content + "《用户协议》 和 《隐私政策》");

        // Start - 设置文本颜色
        int contentEndPos = content.length();
        // Meta-data with any value other than empty or "null" selects black; otherwise white. The
        // same color is later applied to the title and both buttons.
        String dialogTextColor = LuckyUtils.getMetaDataValueByKey(containerActivity.getApplication(), "LUCKY_DIALOG_TEXT_COLOR");
        int textColor;
        if (null != dialogTextColor && !"".equals(dialogTextColor) && !"null".equals(dialogTextColor))
            textColor = Color.BLACK;
        else textColor = Color.WHITE;
        // Only the lead text gets this color; the two titles keep their blue spans.
        spannable.setSpan(new ForegroundColorSpan(textColor), 0, contentEndPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Start - 用户协议 设置点击事件
        int startPos = content.length();
        int endPos = (content + "《用户协议》").length();
        spannable.setSpan(new ForegroundColorSpan(Color.BLUE), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), startPos, endPos, Spanned.SPAN_POINT_MARK);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(containerActivity, LuckyWebViewActivity.class);
                intent.putExtra("cmd", "show_disclaimer");
                intent.putExtra("data", "file:///android_asset/protocol.html");
                containerActivity.startActivity(intent);
            }
        }, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        // End

        // Start - 隐私政策 设置点击事件
        startPos = (content + "《用户协议》 和 ").length();
        endPos = (content + "《用户协议》 和 《隐私政策》").length();
        spannable.setSpan(new ForegroundColorSpan(Color.BLUE), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), startPos, endPos, Spanned.SPAN_POINT_MARK);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(containerActivity, LuckyWebViewActivity.class);
                intent.putExtra("cmd", "show_disclaimer");
                intent.putExtra("data", "file:///android_asset/privacy.html");
                containerActivity.startActivity(intent);
            }
        }, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        // End

        TextView tv = new TextView(containerActivity);
        tv.setPadding(50, 50, 50, 50);
        tv.setText(spannable);
        // The ClickableSpans respond to taps only because the movement method set next is
        // LinkMovementMethod.
        tv.setTextSize(12);
        // 设置 Link 可点击
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // LuckyFeedback uses the same preference file name and keeps its own key in it.
        final SharedPreferences sharedPreferences = containerActivity.getSharedPreferences("is_show_user_disclaimer_sp", Context.MODE_PRIVATE);
        // 是否展示免责声明
        boolean isShowDisclaimer = true;
        String isNoEveryTimeShowDisclaimer = LuckyUtils.getMetaDataValueByKey(containerActivity.getApplication(), "LUCKY_NO_EVERY_TIME_SHOW_DISCLAIMER");
        // Without this meta-data the stored flag is ignored and the dialog appears on every call;
        // with it, the dialog appears until the user accepts once.
        if (null != isNoEveryTimeShowDisclaimer && !"".equals(isNoEveryTimeShowDisclaimer) && !"null".equals(isNoEveryTimeShowDisclaimer))
            isShowDisclaimer = sharedPreferences.getBoolean("is_show_user_disclaimer", true);
        if (isShowDisclaimer) {
            AlertDialog.Builder builder = new AlertDialog.Builder(containerActivity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
            // Not cancelable, so Back or a tap outside cannot dismiss it; the user must choose one
            // of the two buttons.
            builder.setCancelable(false);
            builder.setTitle("用户协议 与 隐私政策");
            builder.setView(tv);
            builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Refusing ends the app: each task of the app is finished and removed, then
                    // the activity is finished and the process exits.
                    ActivityManager am = (ActivityManager) containerActivity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                    List<ActivityManager.AppTask> appTasks = am.getAppTasks();
                    for (ActivityManager.AppTask task : appTasks)
                        task.finishAndRemoveTask();
                    containerActivity.finish();
                    System.exit(0);
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Stored as false so that, when the skip meta-data is set, later calls go
                    // straight to startMain; apply writes asynchronously.
                    editor.putBoolean("is_show_user_disclaimer", false);
                    editor.apply();
                    // 启动主应用
                    LuckyUtils.startMain();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
            // 反射设置标题字体颜色
            try {
                // Reflection reaches the dialog's internal controller to recolor the title. It
                // runs after show() because that is when the views are set up. A missing field is
                // only logged, and the title keeps its default color.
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
            // 设置按钮颜色
            Button ok = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            // The buttons are looked up only after show(), since before that they have not been
            // created.
            ok.setTextColor(textColor);
            Button cancel = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancel.setTextColor(textColor);
            // End
        } else
            LuckyUtils.startMain();
    }

}
