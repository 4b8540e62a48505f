/*
 * Form for entering a new account entry with a category, title, account and password. Clicks on
 * back, the category picker and save only record the view id and request an interstitial;
 * handlePendingClick then runs the recorded action on the UI thread. Saving stores an AccountModel
 * through LitePal and posts an UpdateEvent to subscribers.
 */
package com.cytador.yymmws.activty;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cytador.yymmws.R;
import com.cytador.yymmws.ad.AdActivity;
import com.cytador.yymmws.entity.AccountModel;
import com.cytador.yymmws.entity.UpdateEvent;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddAccountActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.switcher)
    QMUIAlphaImageButton switcher;

    /**
     * Read from the intent's int extra "type". The default 0 means a new entry is saved; any other
     * value makes save close the screen without writing anything.
     */
    private int mode;
    private String selectedType;
    private String titleText;
    private String accountText;
    private String passwordText;
    /**
     * Index of the last picked category, used to pre-check that row when the picker reopens.
     */
    private int typeIndex = 0;
    /**
     * Id of the clicked view waiting for handlePendingClick; -1 means no click is pending.
     */
    private int pendingClickId = -1;

    private void saveAccount() {

        selectedType = type.getText().toString();
        titleText = title.getText().toString();
        accountText = account.getText().toString();
        passwordText = password.getText().toString();
        // Rejects input only when all three fields are blank after trimming. For example, title "
        // ", account "a" and password "" is accepted and saved with the untrimmed text.
        if (titleText.trim().isEmpty() && accountText.trim().isEmpty() && passwordText.trim().isEmpty()) {
            showErrorTip(topbar, "请输入内容！");
            return;
        }

        // mode 为 0 时新增
        if (mode == 0) {
            AccountModel model = new AccountModel();
            // The category saved is whatever the type label shows, which is the layout's own text
            // until a category is picked.
            model.setType(selectedType);
            model.setTitle(titleText);
            model.setAccount(accountText);
            model.setPassword(passwordText);
            model.save();
            EventBus.getDefault().post(new UpdateEvent());
        }
        finish();
    }

    @Override
    protected void handlePendingClick() {
        super.handlePendingClick();
        // Posting to the top bar queues the action on the main thread, so finish, the dialog or
        // the save runs there.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingClickId != -1) {
                    switch (pendingClickId) {
                        case R.id.back:
                            finish();
                            break;
                        case R.id.switcher:
                            checkDialog(switcher);
                            break;
                        case R.id.save:
                            saveAccount();
                            break;
                    }
                }
                // Cleared after every run, so a later call with no new click does nothing.
                pendingClickId = -1;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    protected void initData() {
        mode = getIntent().getIntExtra("type", 0);
        getIntent().getIntExtra("pos", -1);
        showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    public void checkDialog(View view) {
        String[] items = new String[] { "APP", "工作", "生活", "游戏", "银行卡", "学习", "电话", "其他" };
        List<String> items1 = Arrays.asList(items);

        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(this);
        builder.addItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row, so items1.get(which) gives its label; for example,
                // which 0 sets "APP".
                type.setText(items1.get(which));
                typeIndex = which;
                dialog.dismiss();
            }

        });
        builder.setCheckedIndex(typeIndex);
        builder.show();
    }

    @OnClick
    public void onClick(View v) {
        pendingClickId = v.getId();
        showInterstitialAd();
    }
}
