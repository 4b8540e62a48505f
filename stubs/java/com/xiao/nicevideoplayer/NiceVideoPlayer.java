/*
 * Plays through the platform VideoView instead of the library's TextureView-based player, and
 * keeps no player states or tiny-window mode. The controller and the full-screen switch go through
 * this class.
 */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.io.File;
import java.util.Map;

/**
 * 替代 NiceVideoPlayer：用系统 VideoView 播放；控制器盖在画面上，可进入/退出全屏。
 */
public class NiceVideoPlayer extends FrameLayout {

    private final FrameLayout container;
    private final VideoView videoView;
    private TxVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        videoView = new VideoView(context);
        container.addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 播放器内核类型：系统 MediaPlayer。 */
    public static final int TYPE_NATIVE = 222;

    /** 播放器内核类型：本替身始终用系统 MediaPlayer，不记下。 */
    public void setPlayerType(int playerType) {
    }

    /** 设置视频地址（本地路径或网址）和请求头。 */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.player = this;
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Each call sets the URI again and plays from the start with no state check, while the
     * library's start() only acts from its idle state.
     */
    public void start() {
        if (url == null) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        Uri uri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
        videoView.setVideoURI(uri, headers);
        videoView.start();
    }

    void togglePause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
    }

    /** 是否全屏。 */
    public boolean isFullScreen() {
        return fullScreen;
    }

    /** 把画面移到 Activity 的内容区上层，铺满屏幕。 */
    void enterFullScreen() {
        Activity activity = activity();
        if (fullScreen || activity == null) {
            return;
        }
        removeView(container);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only sets the window's full-screen flag, while the library also hides the action bar and
        // turns the activity to landscape.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullScreen = true;
    }

    /** 退出全屏；不在全屏时返回 false。 */
    public boolean exitFullScreen() {
        Activity activity = activity();
        if (!fullScreen || activity == null) {
            return false;
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullScreen = false;
        return true;
    }

    void release() {
        exitFullScreen();
        videoView.stopPlayback();
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) (context instanceof Activity ? context : null);
    }
}
