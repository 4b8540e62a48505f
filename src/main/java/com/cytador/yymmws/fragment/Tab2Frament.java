/*
 * Shows the saved log entries from the LitePal database, newest first. Taps on the add, photo and
 * video buttons and on an entry's check view are gated behind an ad: the tap only records what was
 * asked for and calls showAd, and onAdClosed later carries it out. The add button opens
 * LogActivity for a new entry, and an entry tap reopens that entry. The photo and video buttons
 * need a numeric password for type "1" or "2" before ShowActivity opens: the user sets one when
 * none is stored, and otherwise enters it or resets, which erases that type's pictures and
 * password. Long-pressing an entry deletes it after a confirmation dialog.
 */
package com.cytador.yymmws.fragment;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.cytador.yymmws.R;
import com.cytador.yymmws.activty.LogActivity;
import com.cytador.yymmws.activty.ShowActivity;
import com.cytador.yymmws.ad.AdFragment;
import com.cytador.yymmws.adapter.LogAdapter;
import com.cytador.yymmws.entity.LogModel;
import com.cytador.yymmws.entity.PassWordModel;
import com.cytador.yymmws.entity.PictureModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.List;

import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    private LogAdapter logAdapter; // 日志适配器
    public List<LogModel> logs; // 日志列表
    /**
     * Set by an entry tap and cleared after the ad closes; it is read only when no button id is
     * pending.
     */
    private LogModel selectedLog; // 选中的日志
    /**
     * Holds -1 when no button is pending; onAdClosed then falls back to selectedLog, and resets
     * this to -1 when it is done.
     */
    private int pendingViewId = -1; // 待处理的视图ID
    /**
     * Holds "1" for photos or "2" for videos, the value stored in PassWordModel.type and passed to
     * ShowActivity as the type extra.
     */
    private String type; // 类型
    /**
     * Rows from the latest password query for a type, shared by onAdClosed, resetData and
     * checkPassword, each of which runs its own query before reading it.
     */
    private List<PassWordModel> passwords; // 密码模型列表
    private Intent intent; // 意图

    // 当视图被点击时调用
    @OnClick({R.id.add, R.id.photo, R.id.video})
    public void onClick(View view) {
        // Only the id is remembered here and the action runs in onAdClosed, so a second button tap
        // before the ad closes replaces the first.
        pendingViewId = view.getId();
        showAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新获取日志并更新适配器数据
        logs = LitePal.order("id desc").find(LogModel.class);
        // Querying again on every resume picks up rows that were added or changed while this
        // fragment was paused.
        logAdapter.setList(logs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        // 获取日志列表并按ID降序排列
        logs = LitePal.order("id desc").find(LogModel.class);
        // 设置RecyclerView的布局管理器
        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        logAdapter = new LogAdapter();
        // setNewInstance gives the adapter the first query result; later refreshes pass a freshly
        // queried list to setList.
        logAdapter.setNewInstance(logs);
        // 设置RecyclerView的适配器
        list1.setAdapter(logAdapter);
        // Only the view with id check inside a row reports child clicks, so tapping elsewhere on a
        // row does not reopen the entry.
        logAdapter.addChildClickViewIds(R.id.check);
        // 设置适配器的子项点击监听器
        logAdapter.setOnItemChildClickListener(this::onItemClick);

        // 设置适配器的子项长按监听器
        logAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // 弹出确认删除的对话框
                QMUIDialog.MessageDialogBuilder dialogBuilder = new QMUIDialog.MessageDialogBuilder(getActivity());
                dialogBuilder.setTitle("提示信息：");
                dialogBuilder.setMessage("确定要删除该条记录吗？");
                dialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(final QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                // ACTION_PROP_NEGATIVE marks delete as the negative action of the dialog; the row
                // is looked up by the position captured at long-press time.
                dialogBuilder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(final QMUIDialog dialog, int index) {
                        // 删除选中的日志记录
                        LitePal.delete(LogModel.class, logAdapter.getItem(position).getId());
                        // 更新日志列表并刷新适配器数据
                        logs = LitePal.order("id desc").find(LogModel.class);
                        logAdapter.setList(logs);
                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                dialogBuilder.show();
                // Returning true consumes the long press.
                return true;
            }
        });
        // The empty layout appears whenever the query returns no rows, including right after the
        // last entry is deleted.
        logAdapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void onAdClosed() {
        // Posting to list1 runs the follow-up action on the UI thread after the current callback
        // returns, rather than inside the ad's close callback.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // A pending button id takes priority over a selected entry; if both are set, only
                // the button action runs, and both are cleared afterwards.
                if (pendingViewId != -1) {
                    switch (pendingViewId) {
                        case R.id.add:
                            // 启动日志界面
                            Intent intent = new Intent(getContext(), LogActivity.class);
                            // Type 0 opens LogActivity for a new entry, while an entry tap opens
                            // it through LogActivity.start with the chosen entry and 1.
                            intent.putExtra("type", 0);
                            startActivity(intent);
                            break;
                        case R.id.photo:
                            type = "1";
                            // 查询数据库中类型为照片的密码记录
                            passwords = LitePal.where("type=?", "1").find(PassWordModel.class);
                            // An empty result means no photo password has been stored yet, so the
                            // user creates one; otherwise the stored one must be entered.
                            if (passwords.size() <= 0) {
                                showSetPasswordDialog(type);
                            } else {
                                showPasswordDialog(type);
                            }
                            break;
                        case R.id.video:
                            type = "2";
                            // 查询数据库中类型为视频的密码记录
                            passwords = LitePal.where("type=?", "2").find(PassWordModel.class);
                            if (passwords.size() <= 0) {
                                showSetPasswordDialog(type);
                            } else {
                                showPasswordDialog(type);
                            }
                            break;
                    }
                } else {
                    if (selectedLog != null) {
                        LogActivity.start(activity, selectedLog, 1);
                    }
                }
                // Cleared on every path, so the next ad close does not repeat this action.
                pendingViewId = -1;
                selectedLog = null;
            }
        });
    }

    // 处理日志项被点击的事件
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the entry is stored here; LogActivity opens once the ad closes.
        selectedLog = logAdapter.getItem(position);
        showAd();
    }

    // 显示设置密码的对话框
    private void showSetPasswordDialog(String type) {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle("请设置初始密码");
        builder.setPlaceholder("请输入数字密码");
        // The numeric input type limits typing to digits.
        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> savePassword(builder, type, dialog, index))
                .create()
                .show();
    }

    // 保存密码
    private void savePassword(QMUIDialog.EditTextDialogBuilder builder, String type, QMUIDialog dialog, int index) {
        String text = builder.getEditText().getText().toString();
        // Empty input shows a toast and saves nothing; the dialog closes either way, so the user
        // must tap the button again.
        if (text.isEmpty()) {
            Toast.makeText(activity, "密码为空", Toast.LENGTH_SHORT).show();
        } else {
            PassWordModel model = new PassWordModel();
            model.setType(type);
            model.setPassWord(text);
            // Inserts a new row; this dialog is shown only when the query found no row of this
            // type.
            model.save();
            // After setting a password the user goes straight into the album without typing it
            // again.
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
        dialog.dismiss();
    }

    // 显示输入密码的对话框
    private void showPasswordDialog(String type) {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle("请输入设置的密码");
        builder.setPlaceholder("请输入数字");
        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Reset swaps this dialog for the reset confirmation, and confirm compares the typed text
        // with the stored password.
        builder.addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("重置", (dialog, index) -> onResetClick(type, dialog, index))
                .addAction("确定", (dialog, index) -> checkPassword(type, builder, dialog, index))
                .create()
                .show();
    }

    // 处理重置按钮的点击事件
    private void onResetClick(String type, QMUIDialog dialog, int index) {
        showResetDialog(type);
        dialog.dismiss();
    }

    // 显示重置密码的对话框
    private void showResetDialog(String type) {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle("重置后，会清除私密相册数据,请输入“确认”开始重置");
        // Plain text input, because the confirmation word is not a number.
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> resetData(builder, type, dialog, index))
                .create()
                .show();
    }

    // 重置数据
    private void resetData(QMUIDialog.EditTextDialogBuilder builder, String type, QMUIDialog dialog, int index) {
        String text = builder.getEditText().getText().toString();
        if (text.isEmpty()) {
            Toast.makeText(activity, "内容为空", Toast.LENGTH_SHORT).show();
        } else {
            // Only the exact word 确认 starts the reset; any other non-empty text just closes the
            // dialog and changes nothing.
            if (text.equals("确认")) {
                // 查询数据库中类型为类型的照片记录并删除
                LitePal.deleteAll(PictureModel.class, "type=?", type);
                // 只有确认后才删除该类型的密码
                passwords = LitePal.where("type=?", type).find(PassWordModel.class);
                // Removes the first matching password row. This dialog is reached only from the
                // entry dialog, which opens only after a row of this type was found. Once the row
                // is gone, the next photo or video tap asks for a new password.
                LitePal.delete(PassWordModel.class, passwords.get(0).getId());
                Toast.makeText(context, "重置完成", Toast.LENGTH_SHORT).show();
            }
        }
        dialog.dismiss();
    }

    // 检查密码
    private void checkPassword(String type, QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int index) {
        // 查询数据库中类型为类型的密码记录
        passwords = LitePal.where("type=?", type).find(PassWordModel.class);
        // Compares the typed text with the first stored row of the type, found by the query just
        // above. A mismatch shows a toast and closes the dialog without reopening it.
        if (builder.getEditText().getText().toString().equals(passwords.get(0).getPassWord())) {
            intent = new Intent(activity, ShowActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            Toast.makeText(context, "密码错误", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
