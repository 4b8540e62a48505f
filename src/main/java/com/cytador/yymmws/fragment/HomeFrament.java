/*
 * Shows per-category account counts and a record count on the home screen, and routes taps to a
 * category screen, to account adding, or to a numeric-password gate in front of the record screen.
 * The counts come from LitePal queries in refreshCounts. That method runs at view setup, on every
 * resume, and on each non-null UpdateEvent that EventBus delivers on the main thread. A tap in
 * onClick only stores the choice in selectedType or pendingAction and then calls showAd.
 * handlePendingAction later reads those two fields, acts on them and clears them. The password
 * gate chains QMUI edit-text dialogs (verify, reset, or first-time set), and each reads its typed
 * text back from its builder.
 */
package com.cytador.yymmws.fragment;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cytador.yymmws.R;
import com.cytador.yymmws.activty.AddAccountActivity;
import com.cytador.yymmws.activty.MimaActivity;
import com.cytador.yymmws.activty.RecordActivity;
import com.cytador.yymmws.ad.AdFragment;
import com.cytador.yymmws.entity.AccountModel;
import com.cytador.yymmws.entity.PassWordModel;
import com.cytador.yymmws.entity.RecordModel;
import com.cytador.yymmws.entity.UpdateEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class HomeFrament extends AdFragment {

    @BindView(R.id.tv_app)
    TextView tvApp;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_invade)
    TextView tvInvade;
    /**
     * Holds the PassWordModel rows from the latest query for a type. It is reloaded before each
     * use, so it only carries results from a query to the check just after it.
     */
    private List<PassWordModel> passwords;
    /**
     * Holds the category string from the last category tap, or "3" while the password check runs.
     * Null means nothing was chosen, and handlePendingAction clears it after every run.
     */
    private String selectedType;
    /**
     * Holds the pending action: -1 for none, 1 for add account, 2 for check password. Any value
     * other than -1 takes precedence over selectedType in handlePendingAction.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        // EventBus throws if the same subscriber is registered twice, so this check keeps a
        // repeated setup call from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        refreshCounts();
    }

    @Override
    protected void handlePendingAction() {
        // Posting to tvApp's message queue runs the work after the current call returns, and the
        // two fields are read at that point, not at post time.
        tvApp.post(new Runnable() {
            @Override
            public void run() {
                // For example, tapping "add" sets pendingAction to 1 and leaves selectedType null,
                // which opens AddAccountActivity. Tapping "work" leaves pendingAction at -1 and
                // sets selectedType, so control falls to the else branch and MimaActivity receives
                // "工作" as its "type" extra.
                if (pendingAction != -1) {
                    switch (pendingAction) {
                        case 1:
                            // 跳转到添加账户界面
                            startActivity(new Intent(context, AddAccountActivity.class));
                            break;
                        case 2:
                            // 检查密码
                            selectedType = "3"; // 设定默认类型
                            // An existing password row for type "3" leads to verification, and no
                            // row leads to first-time setup. The same type string flows into the
                            // dialog callbacks and into the password row saved there.
                            passwords = LitePal.where("type=?", "3").find(PassWordModel.class);
                            if (passwords.size() > 0) {
                                showVerifyDialog(selectedType); // 显示验证对话框
                            } else {
                                showSetPasswordDialog(selectedType); // 显示设置密码对话框
                            }
                            break;
                    }
                } else if (selectedType != null) {
                    // 跳转到密码界面
                    Intent intent = new Intent(context, MimaActivity.class);
                    intent.putExtra("type", selectedType);
                    startActivity(intent);
                }
                // Both fields are reset after every run, so the next call does nothing unless a
                // new tap has set them again.
                pendingAction = -1; // 重置
                selectedType = null;
            }
        });
    }

    /**
     * All ten ids arrive here through the listeners set up in HomeFrament_ViewBinding.
     */
    @OnClick({R.id.app, R.id.work, R.id.live, R.id.bank, R.id.game, R.id.study, R.id.phone, R.id.other, R.id.add, R.id.check})
    public void onClick(View view) {
        // Category taps set only selectedType, while add and check set only pendingAction.
        switch (view.getId()) {
            case R.id.add:
                pendingAction = 1; // 设置为添加账户操作
                break;
            case R.id.app:
                selectedType = "APP";
                break;
            case R.id.work:
                selectedType = "工作";
                break;
            case R.id.live:
                selectedType = "生活";
                break;
            case R.id.game:
                selectedType = "游戏";
                break;
            case R.id.bank:
                selectedType = "银行卡";
                break;
            case R.id.study:
                selectedType = "学习";
                break;
            case R.id.phone:
                selectedType = "电话";
                break;
            case R.id.other:
                selectedType = "其他";
                break;
            case R.id.check:
                pendingAction = 2; // 设置为检查密码操作
                break;
        }
        // Called for every tap after the choice is stored. The navigation itself happens in
        // handlePendingAction.
        showAd();
    }

    private void refreshCounts() {
        // The order of this array must match the indices 0 to 7 read below. Each string is also
        // the exact stored type value that the query matches.
        String[] types = {"APP", "工作", "生活", "游戏", "银行卡", "学习", "电话", "其他"};
        List<Integer> counts = new ArrayList<>();
        for (String type : types) {
            List<AccountModel> list = LitePal.where("type=?", type).find(AccountModel.class);
            // Only the size is used, although each query loads the full rows of its category.
            counts.add(list.size());
        }

        tvApp.setText("APP（" + counts.get(0) + "）");
        tvWork.setText("工作（" + counts.get(1) + "）");
        tvLive.setText("生活（" + counts.get(2) + "）");
        tvGame.setText("游戏（" + counts.get(3) + "）");
        tvBank.setText("银行卡（" + counts.get(4) + "）");
        tvStudy.setText("学习（" + counts.get(5) + "）");
        tvPhone.setText("电话（" + counts.get(6) + "）");
        tvOther.setText("其他（" + counts.get(7) + "）");

        // Counts every RecordModel row, with no type filter.
        List<RecordModel> list = LitePal.findAll(RecordModel.class);
        tvInvade.setText("目前记录（" + list.size() + "）");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCounts();
    }

    /**
     * MAIN thread mode is needed because refreshCounts sets TextView text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(UpdateEvent bean) {
        if (bean != null) {
            refreshCounts();
        }
    }

    /**
     * Cancel only closes the dialog, reset opens the reset confirmation, and confirm compares the
     * typed digits.
     */
    private void showVerifyDialog(String type) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("请输入设置的密码");
        builder.setPlaceholder("请输入数字");
        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction("重置", (dialog, index) -> onResetConfirmed(type, dialog, index));
        builder.addAction("确定", (dialog, index) -> verifyPassword(type, builder, dialog, index));
        builder.create().show();
    }

    private void onResetConfirmed(String type, QMUIDialog dialog, int index) {
        showResetDialog(type);
        dialog.dismiss();
    }

    /**
     * Reloads the stored password for type and compares the typed text with the first row's value
     * by exact string equality. For example, a stored "1234" matched against a typed "01234" fails
     * and shows a toast. The dialog closes on both outcomes.
     */
    private void verifyPassword(String type, QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int index) {
        passwords = LitePal.where("type=?", type).find(PassWordModel.class);
        if (builder.getEditText().getText().toString().equals(passwords.get(0).getPassWord())) {
            startActivity(new Intent(context, RecordActivity.class));
        } else {
            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    private void showResetDialog(String type) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("重置后，会清除入侵记录,请输入“确认”开始重置");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction("确定", (dialog, index) -> resetPassword(builder, type, dialog, index));
        builder.create().show();
    }

    /**
     * Only the exact text "确认" resets: it deletes every RecordModel row and the first password row
     * for this type, so the next check goes to showSetPasswordDialog. Empty input shows a toast,
     * and any other text just closes the dialog.
     */
    private void resetPassword(QMUIDialog.EditTextDialogBuilder builder, String type, QMUIDialog dialog, int index) {
        String input = builder.getEditText().getText().toString();
        if (input.isEmpty()) {
            Toast.makeText(context, "内容为空", Toast.LENGTH_SHORT).show();
        } else if (input.equals("确认")) {
            LitePal.deleteAll(RecordModel.class);
            passwords = LitePal.where("type=?", type).find(PassWordModel.class);
            LitePal.delete(PassWordModel.class, passwords.get(0).getId());
            Toast.makeText(activity, "重置完成", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    private void showSetPasswordDialog(String type) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("请设置初始密码");
        builder.setPlaceholder("请输入数字密码");
        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction("确定", (dialog, index) -> handleSetPassword(builder, type, dialog, index));
        builder.create().show();
    }

    /**
     * Reached when no password row exists for the type, so saving adds the first row. The typed
     * text is saved with no second entry to confirm it, and RecordActivity opens at once. Empty
     * input only shows a toast, and the dialog closes either way.
     */
    private void handleSetPassword(QMUIDialog.EditTextDialogBuilder builder, String type, QMUIDialog dialog, int index) {
        String input = builder.getEditText().getText().toString();
        if (input.isEmpty()) {
            Toast.makeText(context, "密码为空", Toast.LENGTH_SHORT).show();
        } else {
            PassWordModel passWordModel = new PassWordModel();
            passWordModel.setType(type);
            passWordModel.setPassWord(input);
            passWordModel.save();
            startActivity(new Intent(context, RecordActivity.class));
        }
        dialog.dismiss();
    }
}
