/*
 * Shows the media saved for one folder in a three-column grid and lets the user add more through a
 * media picker. The folder name and media type come from the "title" and "type" intent extras and
 * filter the PictureModel query. The add button launches the picker for pictures (type "1", up to
 * 100) or videos (type "2", up to 20). Each picked item is saved with its type taken from the
 * picker's request code, and then the list is reloaded from the database.
 */
package com.cytador.yymmws.activty;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaPickerContract;
import com.quexin.pickmedialib.MediaPickerParameter;
import com.quexin.pickmedialib.MediaPickerResult;
import com.cytador.yymmws.R;
import com.cytador.yymmws.ad.AdActivity;
import com.cytador.yymmws.adapter.PictureAdapter;
import com.cytador.yymmws.decoration.GridSpacingDecoration;
import com.cytador.yymmws.entity.PictureModel;
import com.cytador.yymmws.entity.UpdateEvent;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * 图片展示
 */
public class PicActivity extends AdActivity {

    //顶部组件
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    //图片
    @BindView(R.id.list1)
    RecyclerView list1;

    /**
     * Passed with bannerView2 to showBanner at the end of initData.
     */
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    //文件名称
    private String folderName;
    //文件类型
    private String pickType;

    /**
     * Collects the paths picked during this screen's life. Here it is only used in log output.
     */
    private List<String> picPaths = new ArrayList<>();

    //内容管理
    private PictureAdapter adapter;
    //图片类实体类
    private List<PictureModel> pictureModels;
    //选择图片返回的数组
    private List<MediaModel> selectedMedia;
    //选择图片的类
    private ActivityResultLauncher<MediaPickerParameter> pickerLauncher;

    // ========================= 系统方法 =========================

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic;
    }

    @Override
    protected void initData() {
        folderName = getIntent().getStringExtra("title");
        pickType = getIntent().getStringExtra("type");
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick(v);
        });
        topBar.setTitle(folderName);

        // Keeps only rows whose folderName and type match the extras, so each folder holds
        // pictures and videos separately.
        pictureModels = LitePal.where("folderName=? and type=?", folderName, pickType).find(PictureModel.class);

        list1.setLayoutManager(new GridLayoutManager(context, 3));
        // Three columns with 10dp horizontal and vertical spacing, converted to pixels for this
        // device.
        list1.addItemDecoration(new GridSpacingDecoration(3,QMUIDisplayHelper.dp2px(context, 10),QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new PictureAdapter();
        list1.setAdapter(adapter);
        adapter.setList(pictureModels);

        // 注册媒体选择器，处理选择回调
        pickerLauncher = registerForActivityResult(new MediaPickerContract(), result -> {
            onPickResult(result);
        });
        Log.d("TAG", "init: " + picPaths.size());
        topBar.addRightImageButton(R.mipmap.ic_add,R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "1" and "2" launch the picker. Any other type makes the add button do
                // nothing.
                switch (pickType){
                    case "1":
                        MediaPickerParameter imageOptions = new MediaPickerParameter();
                        imageOptions.picture();
                        imageOptions.max(100);
                        // The request code matches the type string: 1 here becomes "1" when
                        // onPickResult saves each item.
                        imageOptions.requestCode(1);
                        pickerLauncher.launch(imageOptions);
                        break;
                    case "2":
                        MediaPickerParameter videoOptions = new MediaPickerParameter();
                        videoOptions.video();
                        videoOptions.max(20);
                        videoOptions.requestCode(2);
                        pickerLauncher.launch(videoOptions);
                        break;
                }
            }
        });
        // Shown by the adapter whenever the filtered list is empty.
        adapter.setEmptyView(R.layout.empty_view2);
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
     * 获取图片之后的回调
     */
    private void onPickResult(MediaPickerResult result){
        // A failed or cancelled pick changes nothing.
        if (result.isSuccess()){
            selectedMedia = result.getResultData();
            if (selectedMedia.size() > 0){
                for (MediaModel media:selectedMedia){
                    PictureModel model = new PictureModel();
                    picPaths.add(media.getPath());
                    model.setFolderName(folderName);
                    // The request code comes back in the result. For example, 2 from a video pick
                    // stores type "2", matching a screen opened with type "2".
                    model.setType(result.getRequestCode()+"");
                    model.setPicPath(media.getPath());
                    model.save();
                    // Posted once per saved item, so picking three files sends three UpdateEvents.
                    EventBus.getDefault().post(new UpdateEvent());
                }
                Log.d("TAG", "init1: " + picPaths.size());
                // Reloads with pickType rather than the result's code. These agree because each
                // type launches with its own matching request code.
                pictureModels = LitePal.where("folderName=? and type=?", folderName, pickType).find(PictureModel.class);
                Log.d("TAG", "pictureModels: " + pictureModels.size());
                adapter.setList(pictureModels);
            }
        }
    }

}
