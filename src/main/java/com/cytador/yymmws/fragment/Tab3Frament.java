/*
 * Shows two two-column grids, one of articles and one of videos, each showing a slice of four
 * taken from ArticleModel.getData or VideoModel.getVideos. The user switches slices through a
 * checkable dialog. Tapping an article or video stores it and calls showAd; onAdClosed then starts
 * ArticleDetailActivity or SimplePlayer and clears the selection. The slices need at least sixteen
 * entries in each list, and the add button needs an article at index 16.
 */
package com.cytador.yymmws.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cytador.yymmws.R;
import com.cytador.yymmws.activty.ArticleDetailActivity;
import com.cytador.yymmws.activty.SimplePlayer;
import com.cytador.yymmws.ad.AdFragment;
import com.cytador.yymmws.adapter.ArticleAdapter;
import com.cytador.yymmws.adapter.VideoAdapter;
import com.cytador.yymmws.decoration.GridSpacingDecoration;
import com.cytador.yymmws.entity.ArticleModel;
import com.cytador.yymmws.entity.VideoModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 文章和视频界面
 */
public class Tab3Frament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.type1)
    TextView type1;
    @BindView(R.id.type2)
    TextView type2;
    @BindView(R.id.more1)
    QMUIAlphaImageButton more1;
    @BindView(R.id.more2)
    QMUIAlphaImageButton more2;

    private ArticleAdapter articleAdapter;
    private VideoAdapter videoAdapter;

    private ArticleModel selectedArticle;
    private VideoModel selectedVideo;
    private int pendingAction;

    /**
     * Loaded once when the fragment is created; the adapters and group dialogs only take subList
     * views of these two lists.
     */
    private List<ArticleModel> allArticles = ArticleModel.getData();
    private List<VideoModel> allVideos = VideoModel.getVideos();
    private List<ArticleModel> articles;
    private List<VideoModel> videos;

    /**
     * Index of the slice currently shown, from 0 to 3, used to pre-check the matching row when the
     * dialog opens again.
     */
    private int articleGroupIndex = 0;
    private int videoGroupIndex = 0;

    @OnClick({R.id.more1, R.id.more2, R.id.add})
    public void onClick(View view) {
        // showAd runs after every branch; more1 and more2 select nothing, so onAdClosed opens
        // nothing after those ads close.
        switch (view.getId()) {
            case R.id.more1:
                showArticleGroupDialog();
                break;
            case R.id.more2:
                showVideoGroupDialog();
                break;
            case R.id.add:
                // Index 16 lies past the four groups of slices, which cover 0 to 15, so only this
                // button reaches that article.
                selectedArticle = allArticles.get(16);
                break;
        }
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }


    @Override
    protected void init() {
        list1.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Both grids use 2 columns, and the 14dp and 20dp spacings are converted to pixels for the
        // decoration.
        list1.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 14), QMUIDisplayHelper.dp2px(getContext(), 20)));
        // The first group, indices 0 to 3, shows until another is picked, matching
        // articleGroupIndex 0.
        articleAdapter = new ArticleAdapter(allArticles.subList(0, 4));
        list1.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem reads from the slice on screen, so position 0 while group 2 is shown
                // gives article 8.
                selectedArticle = articleAdapter.getItem(position);
                showAd();
            }
        });
        list2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list2.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 14), QMUIDisplayHelper.dp2px(getContext(), 20)));
        videoAdapter = new VideoAdapter(allVideos.subList(0, 4));
        list2.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedVideo = videoAdapter.getItem(position);
                showAd();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        list1.post(new Runnable() {
            @Override
            public void run() {
                // If both are set, only the article opens; both are cleared either way.
                if (selectedArticle != null) {
                    ArticleDetailActivity.start(activity, selectedArticle);
                } else if (selectedVideo != null) {
                    SimplePlayer.start(activity, selectedVideo.title, selectedVideo.url);
                }
                selectedArticle = null;
                selectedVideo = null;
                pendingAction = -1;
            }
        });
    }

    public void showArticleGroupDialog() {
        final String[] items = new String[]{"关于账号注册", "关于修改密码", "关于账号找回", "关于账号注销"};
        final List<String> strings = Arrays.asList(items);
        final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(activity);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                type1.setText(strings.get(which));
                // Each choice maps to a slice of four; for example, which 2 gives subList(8, 12),
                // articles 8 to 11.
                switch (which) {
                    case 0:
                        articles = allArticles.subList(0, 4);
                        break;
                    case 1:
                        articles = allArticles.subList(4, 8);
                        break;
                    case 2:
                        articles = allArticles.subList(8, 12);
                        break;
                    case 3:
                        articles = allArticles.subList(12, 16);
                        break;
                }
                // The grid switches to the chosen slice, and later taps read their items from it.
                articleAdapter.setNewInstance(articles);
                articleGroupIndex = which;
                dialog.dismiss();
            }
        });
        builder.setCheckedIndex(articleGroupIndex);
        builder.show();
    }

    public void showVideoGroupDialog() {
        // Labels for the four video groups; the chosen label is written into type2.
        final String[] items = new String[]{"QQ", "微信","支付宝","银行卡"};
        final List<String> strings = Arrays.asList(items);
        final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(activity);
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                type2.setText(strings.get(which));
                switch (which) {
                    case 0:
                        videos = allVideos.subList(0, 4);
                        break;
                    case 1:
                        videos = allVideos.subList(4, 8);
                        break;
                    case 2:
                        videos = allVideos.subList(8, 12);
                        break;
                    case 3:
                        videos = allVideos.subList(12, 16);
                        break;
                }
                videoGroupIndex = which;
                videoAdapter.setNewInstance(videos);
                dialog.dismiss();
            }
        });
        // Pre-checks the group currently shown, which is 0 the first time.
        builder.setCheckedIndex(videoGroupIndex);
        builder.show();
    }
}
