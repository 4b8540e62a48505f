/*
 * Lists the saved RecordModel rows, newest id first, in a two-column grid. A row's delete control
 * removes it after confirmation, and its image control opens a full-screen preview of the stored
 * image path. The edit button is shown only if rows existed at load time, and it switches the
 * adapter into edit mode. Each deletion also posts an UpdateEvent on EventBus.
 */
package com.cytador.yymmws.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.cytador.yymmws.R;
import com.cytador.yymmws.ad.AdActivity;
import com.cytador.yymmws.adapter.RecordAdapter;
import com.cytador.yymmws.decoration.GridSpacingDecoration;
import com.cytador.yymmws.entity.RecordModel;
import com.cytador.yymmws.entity.UpdateEvent;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import cc.shinichi.library.ImagePreview;

/**
 * 记录内容
 */
public class RecordActivity extends AdActivity {

    //顶部组件
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    //返回按钮事件
    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    //编辑事件
    @BindView(R.id.edit)
    QMUIAlphaImageButton edit;

    //内容组件
    @BindView(R.id.list1)
    RecyclerView list1;

    /**
     * Passed with bannerView2 to showBanner at the end of initData.
     */
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    //内容数据
    public List<RecordModel> records;
    //内容管理
    private RecordAdapter adapter;

    // ========================= 系统方法 =========================

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initData() {

        back.setOnClickListener(v -> {
            onBackClick(v);
        });
        //获取数据库的内容
        records = LitePal.order("id desc").find(RecordModel.class);
        // Visibility is set only here, from the number of rows at load time.
        if (records.size() > 0){
            edit.setVisibility(View.VISIBLE);
        }else {
            edit.setVisibility(View.GONE);
        }
        list1.setLayoutManager(new GridLayoutManager(activity, 2));
        // Two columns with 20dp horizontal and vertical spacing in pixels.
        list1.addItemDecoration(new GridSpacingDecoration(2,QMUIDisplayHelper.dp2px(activity, 20),QMUIDisplayHelper.dp2px(activity, 20)));

        //绑定内容
        adapter = new RecordAdapter();
        adapter.setNewInstance(records);
        list1.setAdapter(adapter);
        // Only these child ids trigger the child click listener: delete and img.
        adapter.addChildClickViewIds(R.id.delete,R.id.img);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });

        edit.setOnClickListener(v -> {
            onEditClick(v);
        });

        adapter.setEmptyView(R.layout.empty_view);
        showBanner(bannerView,findViewById(R.id.bannerView2));
    }

    // ========================= 普通方法 =========================

    /**
     * finish当前 Activity 的实现方法
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 列表子控件点击：删除记录或预览截图
     */
    private void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.delete){
            QMUIDialog.MessageDialogBuilder cancelBuilder = new QMUIDialog.MessageDialogBuilder(activity);
            cancelBuilder.setMessage("确定要删除吗？")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            // Deletes by the row id of the item at the position captured when
                            // delete was tapped. The database row is removed first, then the
                            // adapter item.
                            LitePal.delete(RecordModel.class, RecordActivity.this.adapter.getItem(position).getId());
                            EventBus.getDefault().post(new UpdateEvent());
                            // Removing the item also updates the grid without reloading from the
                            // database.
                            RecordActivity.this.adapter.removeAt(position);
                            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
            cancelBuilder.show();
        }else if (id == R.id.img){
            // img preview: shows the path saved by MimaActivity when the screenshot was taken.
            RecordModel model = RecordActivity.this.adapter.getItem(position);
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(activity);
            preview.setImage(model.getImg());
            // The preview closes on a tap, and no page indicator is shown for the single image.
            preview.setEnableClickClose(true);
            preview.setShowIndicator(false);
            preview.start();
        }
    }

    /**
     * 编辑方法
     */
    private void onEditClick(View v) {
        // Only turns on edit mode in the adapter. How items change in that mode is handled by
        // RecordAdapter.
        adapter.setEditMode(true);
    }

}
