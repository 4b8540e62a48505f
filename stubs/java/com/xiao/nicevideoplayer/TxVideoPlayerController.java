/*
 * A bare overlay with title text, tap-to-pause and a full-screen toggle, while the library
 * controller also shows a cover image, a seek bar, play times and loading states.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 替代 NiceVideoPlayer 的 TxVideoPlayerController：顶部标题，点画面暂停/继续，右下角“全屏”按钮。
 */
public class TxVideoPlayerController extends FrameLayout {

    NiceVideoPlayer player;
    private final TextView title;

    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(pad, pad, pad, pad);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        TextView full = new TextView(context);
        full.setText("全屏");
        full.setTextColor(Color.WHITE);
        full.setPadding(pad, pad, pad, pad);
        full.setOnClickListener(v -> {
            if (player != null && !player.exitFullScreen()) {
                player.enterFullScreen();
            }
        });
        addView(full, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        setOnClickListener(v -> {
            if (player != null) {
                player.togglePause();
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
