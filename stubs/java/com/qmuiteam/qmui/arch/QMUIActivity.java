package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.skin.QMUISkinManager;

/**
 * 替代 QMUI arch 模块的 Activity 基类 QMUIActivity（该模块无可用发布包）：返回键统一经过 doOnBackPressed()；
 * 可见期间向 QMUI 的默认换肤管理器登记，QMUI 控件（如顶栏返回键）据此着色。
 */
public class QMUIActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        QMUISkinManager.defaultInstance(this).register(this);
    }

    @Override
    protected void onStop() {
        QMUISkinManager.defaultInstance(this).unRegister(this);
        super.onStop();
    }

    /**
     * No swipe-back here, unlike QMUI's QMUIActivity.
     */
    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
