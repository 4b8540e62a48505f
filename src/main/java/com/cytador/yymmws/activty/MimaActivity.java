/*
 * Guards entry to AccountActivity behind a single stored password, saved as the first
 * PassWordModel row with type "0". A tap on join or reset only records the view id in
 * pendingClickId and calls showAd. postInit later acts on that id and then clears it. On join with
 * no stored password, a non-empty entry becomes the password. A wrong entry saves an activity
 * screenshot and a RecordModel carrying its date, time and path. Reset chains two edit-text
 * dialogs: the old password first, then the new one, which is written back by row id.
 */
package com.cytador.yymmws.activty;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.cytador.yymmws.R;
import com.cytador.yymmws.ad.AdActivity;
import com.cytador.yymmws.util.BitmapUtil;
import com.cytador.yymmws.util.PermissionHelper;
import com.cytador.yymmws.entity.PassWordModel;
import com.cytador.yymmws.entity.RecordModel;

import java.text.SimpleDateFormat;
import java.util.List;

import org.litepal.LitePal;

/**
 * 设置密码
 */
public class MimaActivity extends AdActivity {

    //退出按钮
    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    //密码输入框
    @BindView(R.id.password_edit)
    EditText password_edit;

    //输入的密码
    private String inputPassword;

    /**
     * Copied from the intent's "type" extra in initData and passed on unchanged as the "type"
     * extra to AccountActivity. It is not read for anything else here.
     */
    private String type;

    // 存储待处理的点击事件，广告结束后在 postInit 中处理
    private int pendingClickId = -1;

    // ========================= 系统方法 =========================

    @Override
    protected int getLayoutId() {
        // Layout that supplies the back, password_edit, join and reset views bound by
        // MimaActivity_ViewBinding.
        return R.layout.activity_set_password;
    }

    @Override
    protected void initData() {
        back.setOnClickListener(v -> {
            onBackClick(v);
        });
        // Stays null if the caller sent no "type" extra. The null is forwarded as-is.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void postInit() {
        // The runnable is posted to password_edit, so it runs later on the UI thread rather than
        // inside this call. If no click is waiting, the early return leaves the screen unchanged.
        super.postInit();
        password_edit.post(new Runnable() {
            @Override
            public void run() {
                if (pendingClickId == -1) return;

                switch (pendingClickId) {
                    case R.id.join: // 点击确认密码加入事件
                        inputPassword = password_edit.getText().toString();
                        // Every row with type "0" is fetched, but only the first is used as the
                        // stored password, so extra rows are ignored.
                        List<PassWordModel> passWordModels = LitePal.where("type=?", "0").find(PassWordModel.class);
                        if (passWordModels.size() > 0){
                            PassWordModel model = passWordModels.get(0);

                            // Exact, case-sensitive comparison. With a password stored, an empty
                            // entry counts as wrong and goes down this branch.
                            if (!inputPassword.equals(model.getPassWord())){
                                // The screenshot and record are produced only inside onGranted. If
                                // that callback never runs, nothing is saved for this wrong
                                // attempt.
                                PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        showLoadingDialog(password_edit,"密码错误");

                                        // 截图并保存，返回路径
                                        Bitmap screenBitmap = BitmapUtil.captureActivityScreen(activity);
                                        // This path becomes the record's image, which
                                        // RecordActivity later opens in a preview.
                                        String savedPath = BitmapUtil.saveBitmapToAppDir(activity, screenBitmap);

                                        //新增记录
                                        long time = System.currentTimeMillis();
                                            // 日期（yyyy/MM/dd）
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                        // Both strings are formatted from the same millisecond
                                        // value. That keeps date and time consistent, for example
                                        // for an attempt made exactly at midnight.
                                        String date = dateFormat.format(time);
                                        // 时分秒（HH:mm:ss）
                                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                                        String timeStr = timeFormat.format(time);

                                        RecordModel recordModel = new RecordModel();
                                        recordModel.setDate(date);
                                        recordModel.setTime(timeStr);
                                        recordModel.setImg(savedPath);
                                        // Inserts a new row. RecordActivity lists these rows in
                                        // descending id order, so the newest attempt comes first.
                                        recordModel.save();
                                    }
                                },"android.permission.MANAGE_EXTERNAL_STORAGE");

                            }else {
                                // Correct password: open AccountActivity with the same type.
                                // finish removes this gate from the back stack.
                                Intent intent = new Intent(context, AccountActivity.class);
                                intent.putExtra("type", type);
                                startActivity(intent);
                                finish();
                            }
                        }else {
                            // No stored password yet, so this entry sets it. An empty entry is
                            // refused and nothing is saved.
                            if (inputPassword.isEmpty()){
                                showLoadingDialog(password_edit, "输入内容为空");
                            }else {
                                PassWordModel model = new PassWordModel();
                                // Type "0" is the key that every lookup in this class filters on,
                                // so this row becomes the one later checks use.
                                model.setType("0");
                                model.setPassWord(inputPassword);
                                model.save();
                                Intent intent = new Intent(context, AccountActivity.class);
                                intent.putExtra("type", type);
                                startActivity(intent);
                                finish();
                            }
                        }
                        break;
                    case R.id.reset: // 密码重置
                        // Reset goes through showVerifyDialog, then showResetDialog, then
                        // resetPassword. Each step opens only after the previous one succeeds.
                        showVerifyDialog();
                        break;
                }
                // 重置待处理事件
                pendingClickId = -1;
            }
        });
    }

    /**
     * No ids are given here. MimaActivity_ViewBinding attaches this handler to both join and
     * reset.
     */
    @OnClick
    public void onClick(View v) {
        // 存储点击的ID，先展示广告
        pendingClickId = v.getId();
        // Defers the real work. The stored id is what postInit switches on.
        showAd();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views, and the join/reset click routing, through MimaActivity_ViewBinding.
        ButterKnife.bind(this);
    }
    // ========================= 普通方法 =========================

    /**
     * finish当前 Activity 的实现方法
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 验证旧密码：密码错误时提示，弹框保持打开以便重新输入
     */
    private void verifyOldPassword(QMUIDialog.EditTextDialogBuilder passwordInput, QMUIDialog dialog, int index) {
        // Reads the text typed into the verify dialog, whose builder is passed in by
        // showVerifyDialog.
        String inputVerifyPwd = passwordInput.getEditText().getText().toString();
        List<PassWordModel> passWordModels = LitePal.where("type=?", "0").find(PassWordModel.class);
        if (passWordModels.size() > 0){
            PassWordModel model = passWordModels.get(0);
            String oldPassword = model.getPassWord();
            // Returns before dismiss, so the verify dialog stays open for another try.
            if (!inputVerifyPwd.equals(oldPassword)) {
                showLoadingDialog(password_edit,"密码错误，请重新输入");
                return;
            }
            // 进入设置新密码流程
            showResetDialog();
        }else{
            // No password stored: shows a toast, then falls through to close the dialog.
            Toast.makeText(activity,"还未设置密码", Toast.LENGTH_SHORT).show();
        }
        // 关闭当前弹框
        dialog.dismiss();
    }

    /**
     * 密码重置逻辑
     * 显示验证旧密码弹框
     */
    private void showVerifyDialog() {
        // The confirm action captures this builder, so verifyOldPassword can read its edit text.
        QMUIDialog.EditTextDialogBuilder confirmBuilder = new QMUIDialog.EditTextDialogBuilder(context);
        confirmBuilder.setTitle("请输入原始密码");
        // Plain text class without a password variation, so the typed characters remain visible.
        confirmBuilder.setInputType(InputType.TYPE_CLASS_TEXT);
        confirmBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // 关闭对话框
                dialog.dismiss();
            }
        });
        confirmBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                verifyOldPassword(confirmBuilder, dialog, index);
            }
        });
        confirmBuilder.create().show();
    }

    /**
     * 显示重置密码的弹框
     */
    private void showResetDialog() {
        // Only opened by verifyOldPassword after the old password has matched.
        QMUIDialog.EditTextDialogBuilder confirmBuilder = new QMUIDialog.EditTextDialogBuilder(context);
        confirmBuilder.setTitle("请输入修改后的密码");
        confirmBuilder.setInputType(InputType.TYPE_CLASS_TEXT);
        confirmBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // 关闭对话框
                dialog.dismiss();
            }
        });
        confirmBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Passes its own builder so resetPassword reads the new password from this dialog.
                resetPassword(confirmBuilder, dialog, index);
            }
        });
        confirmBuilder.create().show();
    }

    /**
     * 重置密码
     */
    private void resetPassword(QMUIDialog.EditTextDialogBuilder passwordInput, QMUIDialog dialog, int index) {
        String inputNewPwd = passwordInput.getEditText().getText().toString();
        // Empty input shows a toast and leaves the dialog open.
        if (inputNewPwd.isEmpty()){
            Toast.makeText(context,"密码为空", Toast.LENGTH_SHORT).show();
        }else {
            // get(0) expects a stored row. This method is reached only through showResetDialog,
            // which verifyOldPassword opens only after finding such a row.
            List<PassWordModel> passWordModels = LitePal.where("type=?", "0").find(PassWordModel.class);
            //保存新密码
            PassWordModel model = passWordModels.get(0);

            ContentValues values = new ContentValues();
            values.put("passWord", inputNewPwd); // 更新密码列
            // Only the passWord column of the row with this id changes. Its type stays "0".
            LitePal.update(PassWordModel.class, values, model.getId()); // 根据 ID 更新

            Toast.makeText(context,"重置完成", Toast.LENGTH_SHORT).show();
            // 关闭对话框
            dialog.dismiss();
        }
    }

}
