/*
 * Lists the stored accounts of one category, taken from the intent's "type" string, and lets the
 * user delete entries after a confirmation dialog. initData queries LitePal by that type, hands
 * the result to the adapter and shows a banner. A delete removes the row by its id, broadcasts an
 * UpdateEvent and requeries, so the list reflects the database.
 */
package com.cytador.yymmws.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.cytador.yymmws.R;
import com.cytador.yymmws.ad.AdActivity;
import com.cytador.yymmws.adapter.AccountAdapter;
import com.cytador.yymmws.entity.AccountModel;
import com.cytador.yymmws.entity.UpdateEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class AccountActivity extends AdActivity {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private AccountAdapter adapter;
    public List<AccountModel> accounts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void initData() {

        String type = getIntent().getStringExtra("type");
        topbar.setTitle(type);
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackButtonClick);

        // The same type string filters this query and the one after each delete, so both lists
        // cover the same category.
        accounts = LitePal.where("type=?", type).find(AccountModel.class);

        list1.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new AccountAdapter();
        adapter.setNewInstance(accounts);
        list1.setAdapter(adapter);

        // Only taps on the delete child view reach the listener; taps elsewhere on a row do
        // nothing here.
        adapter.addChildClickViewIds(R.id.delete);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> showDeleteDialog(type, baseQuickAdapter, view, position));
        // The adapter shows this view whenever the list is empty, including after the last entry
        // is deleted.
        adapter.setEmptyView(R.layout.empty_view);

        showBannerAd(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    private void showDeleteDialog(String type, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(activity);
        dialog.setMessage("确定要删除吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog shownDialog, int index) {
                        shownDialog.dismiss();
                    }
                }).addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog shownDialog, int index) {
                // The item is looked up by the clicked position before its row is removed. For
                // example, with rows A, B and C, position 1 deletes B by its id, and the requery
                // below yields A and C.
                LitePal.delete(AccountModel.class, adapter.getItem(position).getId());
                // Posted after the delete, so subscribers that reload see the row already gone.
                EventBus.getDefault().post(new UpdateEvent());
                accounts = LitePal.where("type=?", type).find(AccountModel.class);
                adapter.setList(accounts);
                Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                shownDialog.dismiss();
            }
        }).show();
    }


    private void onBackButtonClick(View view) {
        finish();
    }
}
