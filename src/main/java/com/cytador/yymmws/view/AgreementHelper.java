/*
 * Shows a consent dialog on first start and records agreement in the "agreement" preferences, so
 * later calls return at once. The message is a span string with two tappable links that open
 * PrivacyActivity with a type code. Agree stores the flag before dismissing and calling back.
 * Disagree only dismisses and calls back, so the dialog shows again on the next call.
 */
package com.cytador.yymmws.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import com.cytador.yymmws.activty.PrivacyActivity;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * The first-start consent dialog for the user agreement and privacy policy; agreeing is
 * remembered.
 */
public class AgreementHelper {

    /**
     * Each dialog button calls one of these after dismissing; onAgree runs only once the flag has
     * been written.
     */
    public interface PolicyCallback {
        void onAgree();

        void onDisagree();
    }

    private static final String KEY = "agreed";

    /** Returns false when the user already agreed, else shows the dialog and returns true. */
    public static boolean showIfNeeded(Activity activity, PolicyCallback cb) {
        SharedPreferences sp = activity.getSharedPreferences("agreement", Context.MODE_PRIVATE);
        // Once the flag is true, no dialog appears and no callback runs, so the caller must carry
        // on by itself when false is returned.
        if (sp.getBoolean(KEY, false)) {
            return false;
        }
        SpannableStringBuilder msg = new SpannableStringBuilder("感谢您的使用！请在使用前仔细阅读");
        appendLink(msg, activity, "《用户协议》", 1);
        msg.append("和");
        appendLink(msg, activity, "《隐私政策》", 0);
        msg.append("，同意后即可开始使用我们的服务。");
        // Neither back nor an outside touch closes it, so the two buttons are the only way out.
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(msg)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    cb.onDisagree();
                })
                .addAction("同意", (dialog, index) -> {
                    // apply() updates the in-memory preferences at once, so a check made from
                    // inside onAgree already sees true.
                    sp.edit().putBoolean(KEY, true).apply();
                    dialog.dismiss();
                    cb.onAgree();
                })
                .show();
        return true;
    }

    /** Appends text that opens PrivacyActivity (type 1 agreement, 0 policy) when tapped. */
    private static void appendLink(SpannableStringBuilder msg, Context context, String text, int type) {
        // start is taken before appending, so the span covers exactly the new text. For example,
        // after the 16-character opening sentence, "《用户协议》" spans 16 to 22.
        int start = msg.length();
        msg.append(text);
        // The two colours are for normal and pressed text, and the zeros leave the background
        // plain. EXCLUSIVE_EXCLUSIVE keeps text appended later, such as "和", out of the link.
        msg.setSpan(new QMUITouchableSpan(0xFF1E88E5, 0xFF1565C0, 0, 0) {
            @Override
            public void onSpanClick(View widget) {
                PrivacyActivity.start(context, type);
            }
        }, start, msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
