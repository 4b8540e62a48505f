/*
 * Builds a one-button screen in code. Tapping the button removes the stored disclaimer-consent
 * entry, shows a toast and closes the screen. Nothing is removed until the button is pressed, so
 * leaving with back keeps the record.
 */
package com.lorsalin.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 撤销隐私授权页面：清除免责声明中保存的同意记录(Inner class for Lucky)
 */
public class LuckyRevokePrivacyAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // These values are raw pixels, not dp.
        layout.setPadding(50, 50, 50, 50);
        TextView tv = new TextView(this);
        tv.setText("撤销授权将清除您对《用户协议》和《隐私政策》的同意记录，之后需要重新同意才能继续使用。");
        tv.setTextSize(14);
        layout.addView(tv);
        Button button = new Button(this);
        button.setText("撤销授权");
        button.setOnClickListener(v -> {
            // Removing the key makes any later read fall back to its default, so code checking
            // this entry sees no stored consent.
            getSharedPreferences("is_show_user_disclaimer_sp", Context.MODE_PRIVATE)
                    .edit().remove("is_show_user_disclaimer").apply();
            Toast.makeText(this, "已撤销授权", Toast.LENGTH_SHORT).show();
            finish();
        });
        layout.addView(button);
        setContentView(layout);
    }
}
