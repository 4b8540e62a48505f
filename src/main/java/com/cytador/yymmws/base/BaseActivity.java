/*
 * Base for the app's activities. onCreate runs a fixed sequence: status-bar style, entry
 * animation, initBeforeContent, the layout from getLayoutId, ButterKnife binding, then initData.
 * It keeps two tip dialogs: one that closes itself after a delay, and a progress dialog that
 * subclasses close. It also routes permission results to a hook, and on destroy unregisters from
 * EventBus and cancels both dialogs.
 */
package com.cytador.yymmws.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.cytador.yymmws.R;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Both point to this instance and are set in onCreate before any subclass hook runs.
     */
    protected Context context;
    protected BaseActivity activity;

    private QMUITipDialog progressDialog;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * Selects which QMUIStatusBarHelper call runs in onCreate; override it to return false for the other one.
     */
    protected boolean isFullScreenMode(){
        return true;
    }

    /**
     * Runs after the status-bar setup and before setContentView, so work that must come before
     * inflating the layout goes here.
     */
    protected void initBeforeContent() {
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Dismisses itself after 1000 ms, or when the next tip replaces it. The view only posts the
     * delayed dismiss, and the dismiss acts on the dialog current at that time.
     */
    protected void showLoadingDialog(View view, String tip) {
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(tip);
        loadingDialog = builder.create();
        loadingDialog.show();
        // 延迟消失
        view.postDelayed(this::dismissLoadingDialog, 1000);
    }

    /**
     * Dismisses a progress dialog already showing before it replaces the reference.
     */
    protected void showProgressDialog(String tip) {
        dismissProgressDialog();
        progressDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tip);
        progressDialog = builder.create();
        progressDialog.show();
    }

    /**
     * Called from onActivityResult only for XXPermissions.REQUEST_CODE. The default just prints a
     * line, so subclasses override it to react.
     */
    protected void onSystemPermissionReturn(){
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so that back_enter/back_exit replaces the default exit
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == XXPermissions.REQUEST_CODE){
            onSystemPermissionReturn();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isFullScreenMode()){
            QMUIStatusBarHelper.translucent(this);
        }else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        initBeforeContent();
        setContentView(getLayoutId());
        // Binding must follow setContentView because the annotated views are looked up in the
        // inflated layout. initData comes last so it can use them.
        ButterKnife.bind(this);
        initData();
    }


    @Override
    protected void onDestroy() {
        // Registration is left to subclasses; the check keeps unregister from running for an
        // object that never registered.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)){
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // cancel closes the dialog so it does not outlive the activity. Nulling the field means a
        // dismiss that was posted earlier and fires late finds nothing to act on.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
