package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * 替代图片预览库 ImagePreview：setContext、setImage(图片路径)、setEnableClickClose(点击关闭)、setShowIndicator(显示序号)，start() 全屏显示。
 */
public class ImagePreview {

    private Context context;
    private String path;
    private boolean clickClose = true;
    private boolean showIndicator;

    public static ImagePreview getInstance() {
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String path) {
        this.path = path;
        return this;
    }

    /** 点击图片是否关闭预览。 */
    public ImagePreview setEnableClickClose(boolean clickClose) {
        this.clickClose = clickClose;
        return this;
    }

    /** 是否在底部显示序号（单张图为 1/1）。 */
    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    /**
     * Shows a full-screen dialog over the caller and returns it, unlike the library, which opens
     * its own preview activity; a missing or undecodable file gives a toast and null.
     */
    public Dialog start() {
        Bitmap bitmap = decode();
        if (bitmap == null) {
            Toast.makeText(context, "图片加载失败", Toast.LENGTH_SHORT).show();
            return null;
        }
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        if (clickClose) {
            image.setOnClickListener(v -> dialog.dismiss());
        }
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showIndicator) {
            TextView index = new TextView(context);
            index.setTextColor(Color.WHITE);
            index.setText("1/1");
            root.addView(index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }

    /** 按屏幕大小缩小采样，避免大图占满内存。 */
    private Bitmap decode() {
        // Only local file paths load here; a web address gives null.
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int sample = 1;
        while (options.outWidth / (sample * 2) >= dm.widthPixels && options.outHeight / (sample * 2) >= dm.heightPixels) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
