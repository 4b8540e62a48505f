/*
 * Entry screen that forwards to LauncherActivity, first showing the agreement through
 * AgreementHelper when it reports that one is needed.
 */
package com.cytador.yymmws.activty;

import android.content.Intent;

import com.cytador.yymmws.R;
import com.cytador.yymmws.base.BaseActivity;
import com.cytador.yymmws.view.AgreementHelper;

public class StartActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        // showIfNeeded returning false means no dialog was shown, so the block below goes straight
        // on. When it returns true, the callback decides: agreeing opens LauncherActivity and
        // disagreeing only closes this screen. Both paths finish it.
        if (!AgreementHelper.showIfNeeded(this, new AgreementHelper.PolicyCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
