/*
 * Static about screen: initData sets the top bar title, adds a back button that finishes the
 * activity, and writes a fixed version label rather than one read from the package.
 */
package com.cytador.yymmws.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytador.yymmws.R;
import com.cytador.yymmws.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initData() {
        topBar.setTitle("关于我们");
        // The id passed here only tags the button; the click handler alone is what closes the
        // screen.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackButtonClick);
        version.setText("V1.5");
    }

    private void onBackButtonClick(View view) {
        finish();
    }
}
