/*
 * Shows the videos saved under one folder name in a three-column grid and adds more from a media
 * picker. initData uses the type extra as both the title and the folderName, loads the VidModel
 * rows with LitePal and registers pickLauncher. The add button launches the picker, and
 * onPickResult saves each pick and reloads the list. Tapping an item opens SimplePlayer with its
 * stored path.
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
import com.cytador.yymmws.adapter.ShortVideoAdapter;
import com.cytador.yymmws.decoration.GridSpacingDecoration;
import com.cytador.yymmws.entity.VidModel;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class VideoActivity extends AdActivity {
    private ShortVideoAdapter adapter;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Folder name from the "type" extra. It is the title, the query filter and the folderName of
     * each saved video.
     */
    private String type;
    private List<VidModel> videos;
    private List<MediaModel> selectedMedia;
    private ActivityResultLauncher<MediaPickerParameter> pickLauncher;
    private List<String> pickedPaths = new ArrayList<>();

    /**
     * Acts only when result.isSuccess() is true and result.getRequestCode() equals 1. Each picked item is saved as a
     * VidModel under the current type. The list is then read back from the database instead of
     * appended to, so it matches the stored rows.
     */
    private void onPickResult(MediaPickerResult result) {
        if (result.isSuccess() && result.getRequestCode() == 1) {
            selectedMedia = result.getResultData();
            // For example, picking 3 videos saves 3 rows; an empty result leaves the list as it
            // was.
            if (selectedMedia.size() > 0) {
                for (MediaModel model : selectedMedia) {
                    VidModel vid = new VidModel();
                    vid.setFolderName(type);
                    vid.setPicPath(model.getPath());
                    vid.save();
                }
                Log.d("TAG", "init1: "+ pickedPaths.size());

                videos = LitePal.where("folderName=?", type).find(VidModel.class);
                adapter.setList(videos);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        topBar.setTitle(type);
        // Read before the adapter exists, then set on it once it is created below.
        videos = LitePal.where("folderName=?", type).find(VidModel.class);
        list1.setLayoutManager(new GridLayoutManager(context, 3));
        list1.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(context, 10), QMUIDisplayHelper.dp2px(context, 10)));
        adapter = new ShortVideoAdapter();
        list1.setAdapter(adapter);
        adapter.setList(videos);
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // androidx requires registerForActivityResult to run before the activity is started, so
        // this registration must stay in setup and not move into the click handler.
        pickLauncher = registerForActivityResult(new MediaPickerContract(), this::onPickResult);
        Log.d("TAG", "init: "+ pickedPaths.size());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
                // The stored picPath becomes SimplePlayer's rawId, which it passes straight to the
                // player.
                VidModel video = adapter.getItem(position);
                SimplePlayer.start(context, "视频详情", video.getPicPath());
            }
        });
        topBar.addRightImageButton(R.mipmap.ic_add, R.id.top_bar_right_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaPickerParameter options = new MediaPickerParameter();
                // Video only, at most 20 items, and request code 1 to match the check in
                // onPickResult; a different code would make the result be ignored.
                options.video();
                options.max(20);
                options.requestCode(1);
                pickLauncher.launch(options);
            }
        });
        // Layout shown while the list has no videos.
        adapter.setEmptyView(R.layout.empty_view2);
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }
}
