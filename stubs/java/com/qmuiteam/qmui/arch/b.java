package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 替代 QMUI arch 模块的 Activity 基类（该模块无可用发布包）：返回键统一经过 doOnBackPressed()。
 */
public class b extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
