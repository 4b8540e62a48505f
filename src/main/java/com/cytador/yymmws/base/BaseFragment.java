/*
 * Base for the app's fragments. onCreateView stores the host activity and context, inflates
 * getLayoutId, binds ButterKnife to the root and calls initViews. onViewCreated then calls
 * onFirstLoad once per instance. It also offers a short-lived tip dialog, routes permission
 * results to a hook, and on destroy unregisters from EventBus and cancels its dialogs.
 */
package com.cytador.yymmws.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    /**
     * Set at the start of each onCreateView, so they are null until the view is first created.
     */
    protected FragmentActivity activity;
    protected Context context;

    /**
     * Cleared after the first onViewCreated call, so onFirstLoad runs once per fragment instance.
     */
    private boolean isFirstLoad = true;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected View onCreateView() {
        activity = getActivity();
        context = getContext();
        // With a null parent, the layout_ attributes on the layout's root element are not applied
        // when it is inflated.
        View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, root);
        // Runs after binding, so subclasses can use the bound views there.
        initViews();
        return root;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // When the same instance creates its view again, the flag is already false and onFirstLoad
        // is skipped.
        if (isFirstLoad) {
            onFirstLoad();
            isFirstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected void onFirstLoad() {

    }

    /**
     * Each call dismisses the dialog it replaces. The delayed dismiss closes whichever dialog is
     * current when it fires, 1000 ms later.
     */
    protected void showLoadingDialog(View view, String tip) {
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(tip);
        loadingDialog = builder.create();
        loadingDialog.show();
        // 延迟消失
        view.postDelayed(this::dismissLoadingDialog, 1000);
    }

    /**
     * The default only prints a line; subclasses override it to react to that request code.
     */
    protected void onSystemPermissionReturn(){
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only XXPermissions.REQUEST_CODE reaches onSystemPermissionReturn; other codes are ignored here.
        if (requestCode == XXPermissions.REQUEST_CODE){
            onSystemPermissionReturn();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no EventBus event reaches a fragment that is
        // being torn down.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }
}
