/*
 * Lists the folders stored for one type ("1" albums or "2" videos) in a two-column grid, and lets
 * the user create, delete and open them. initData reads the type extra, loads the rows with
 * LitePal, wires the adapter callbacks and registers with EventBus. onResume and refreshEvent both
 * call loadFolders, which recounts each folder's pictures and swaps in the refreshed list. New
 * folders are saved and appended directly, while a delete removes the folder row and its
 * PictureModel rows before the adapter is updated. Opening a folder hands its name and type to
 * PicActivity.
 */
package com.cytador.yymmws.activty;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.cytador.yymmws.R;
import com.cytador.yymmws.ad.AdActivity;
import com.cytador.yymmws.adapter.FolderAdapter;
import com.cytador.yymmws.decoration.GridSpacingDecoration;
import com.cytador.yymmws.entity.FolderModel;
import com.cytador.yymmws.entity.PictureModel;
import com.cytador.yymmws.entity.UpdateEvent;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class ShowActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView rv_folder;
    private FolderAdapter folderAdapter;
    /**
     * Type extra used in every folder and picture query, and saved on each new folder.
     */
    private String type;
    /**
     * Last list read from the database. createFolder also assigns its name lookup here, which does
     * not change what the adapter shows.
     */
    private List<FolderModel> folders;
    private FolderModel selectedFolder;
    private Intent intent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.edit)
    QMUIAlphaImageButton edit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show;
    }

    @Override
    protected void initData() {
        // The switch below needs a non-null extra, since switching on a null String throws. Any
        // value other than "1" or "2" leaves the title and image as they are.
        type = getIntent().getStringExtra("type");
        EventBus.getDefault().register(this);

        switch (type) {
            case "1":
                topBar.setTitle("加密相册");
                this.img.setImageResource(R.mipmap.ic_xc1);
                break;
            case "2":
                topBar.setTitle("加密视频");
                this.img.setImageResource(R.mipmap.ic_sp);
                break;
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // 初始化显示相册
        rv_folder.setLayoutManager(new GridLayoutManager(activity, 2));
        // Two columns, with spacing converted from 14dp and 20dp to pixels for the current screen
        // density.
        rv_folder.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(activity, 14), QMUIDisplayHelper.dp2px(activity, 20)));
        // This first load shows each folder's img and size as stored. loadFolders, run from
        // onResume, replaces the list with recomputed counts and covers.
        folders = LitePal.where("type=?", type).find(FolderModel.class);
        folderAdapter = new FolderAdapter(folders);
        // The edit button shows once a folder exists; createFolder shows it for a new one.
        if (folders.size() > 0) {
            edit.setVisibility(View.VISIBLE);
        } else {
            edit.setVisibility(View.GONE);
        }
        rv_folder.setAdapter(folderAdapter);
        // 初始化相册内删除
        folderAdapter.addChildClickViewIds(R.id.delete);

        // Taps on the delete view open the confirmation dialog, and taps elsewhere on a card open
        // the folder.
        folderAdapter.setOnItemChildClickListener((adapter, view, position) -> showDeleteDialog(adapter, view, position));
        folderAdapter.setOnItemClickListener((adapter, view, position) -> openFolder(adapter, view, position));
        topBar.addRightImageButton(R.mipmap.ic_add, R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCreateDialog(type);
            }
        });
        // Edit mode is only ever switched on here; nothing on this screen sets it back to false.
        edit.setOnClickListener(this::onEditClick);
        //加入空视图
        folderAdapter.setEmptyView(R.layout.empty_view);
        //加入广告条幅
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }


    private void onBackClick(View v) {
        finish();
    }

    /**
     * The position is captured when the dialog opens. On confirm, the row and its pictures are
     * deleted from the database first, and only then is the folder passed to folderAdapter.remove.
     */
    private void showDeleteDialog(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, final int position) {
        final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setTitle("提示信息：");
        builder.setMessage("删除后，本文件下的数据会清空，确定要删除吗？");
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        FolderModel folder = folderAdapter.getItem(position);
                        LitePal.delete(FolderModel.class, folder.getId());
                        // Pictures are matched by folder name and this screen's type, so a folder
                        // of the same name under the other type keeps its pictures.
                        LitePal.deleteAll(PictureModel.class, "folderName=? and type=?", folder.getFolderName(), type);
                        folderAdapter.remove(folder);
                        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    private void openFolder(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // Passes the folder's own type. It matches the screen's type because the list is filtered
        // by it.
        selectedFolder = folderAdapter.getItem(position);
        intent = new Intent(context, PicActivity.class);
        intent.putExtra("title", selectedFolder.getFolderName());
        intent.putExtra("type", selectedFolder.getType());
        startActivity(intent);
    }

    private void onEditClick(View v) {
        folderAdapter.setEditMode(true);//编辑相册
    }

    /**
     * Rebuilds every folder from the database. The cover is the first matching picture's path, and
     * the size is the picture count as text, e.g. 3 pictures gives "3". Folders with no pictures
     * keep their stored img and size. Pictures are matched by folderName and type, as in PicActivity.
     */
    private void loadFolders() {
        List<PictureModel> pictures;
        // The list is re-queried rather than taken from the adapter, so it reflects the database
        // at the moment of the resume or event.
        folders = LitePal.where("type=?", type).find(FolderModel.class);
        for (FolderModel folder : folders) {
            pictures = LitePal.where("folderName=? and type=?", folder.getFolderName(), type).find(PictureModel.class);
            if (pictures != null && pictures.size() > 0) {
                folder.setImg(pictures.get(0).getPicPath());
                folder.setSize(String.valueOf(pictures.size()));
            }
        }
        folderAdapter.setList(folders);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFolders();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated ShowActivity_ViewBinding class.
        ButterKnife.bind(this);
    }

    private void showCreateDialog(String type) {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("请命名");
        builder.setPlaceholder("请输入");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", (dialog, index) -> dialog.dismiss());
        // The confirm action hands the builder to createFolder, which reads the typed text from it
        // and closes the dialog in every branch.
        builder.addAction("确定", (dialog, index) -> createFolder(builder, type, dialog, index));
        builder.create().show();
    }

    private void createFolder(QMUIDialog.EditTextDialogBuilder builder, String type, QMUIDialog dialog, int index) {
        String folderName = builder.getEditText().getText().toString();

        // Only an empty string is rejected. A name made of spaces passes and is saved as typed.
        if (folderName.isEmpty()) {
            Toast.makeText(context, "请输入名字", Toast.LENGTH_SHORT).show();
        } else {
            // The duplicate check runs per type, so the same name can exist once under "1" and
            // once under "2".
            folders = LitePal.where("type=? and folderName=?", type, folderName)
                    .find(FolderModel.class);
            if (folders.size() > 0) {
                // The dialog still closes below, so the user must reopen it to try another name.
                showLoadingDialog(topBar, "名字已存在");
            } else {
                FolderModel folder = new FolderModel();
                folder.setType(type);
                folder.setFolderName(folderName);
                folder.setImg(null);
                // Starts with a count of "0" and no cover. loadFolders fills both once pictures
                // exist under this name and type.
                folder.setSize("0");
                folder.save();
                // Appended to the adapter directly instead of reloading, so the new card appears
                // without another query.
                folderAdapter.addData(folder);
                edit.setVisibility(View.VISIBLE);
            }
        }
        dialog.dismiss();
    }

    //刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(UpdateEvent event) {
        // Events are delivered on the main thread, so loadFolders can touch the adapter. Any
        // non-null UpdateEvent triggers a full reload, whatever it carries.
        if (event != null) {
            loadFolders();
        }
    }
}
