/*
 * Plays one video on a screen of its own. start() packs a title and a path into the intent, and
 * initData reads them back to set up the top bar and a NiceVideoPlayer driven by a
 * TxVideoPlayerController. Playback begins at once. Back first leaves full screen, and onDestroy
 * releases the player tracked by NiceVideoPlayerManager.
 */
package com.cytador.yymmws.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.cytador.yymmws.R;
import com.cytador.yymmws.ad.AdActivity;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void onBackClick(View v) {
        finish();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // The "rawId" extra holds the path handed to setUp; VideoActivity passes a picked file's
        // path here.
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_right_btn)
                .setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        // The controller gets the same title as the top bar, and start is called only after it is
        // attached.
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    /**
     * Builds the intent with the same extra keys that initPlayer reads, so callers need not repeat
     * them.
     */
    public static void start(Context context, String title, String rawId) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("rawId", rawId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initData() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // Releases whichever player NiceVideoPlayerManager currently tracks, before the base
        // class's own teardown runs.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    /**
     * While videoPlayer.isFullScreen() returns true, back is consumed by
     * videoPlayer.exitFullScreen() and the screen stays open. Otherwise it falls through to the
     * normal back handling.
     */
    @Override
    protected void doOnBackPressed() {
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }
}
