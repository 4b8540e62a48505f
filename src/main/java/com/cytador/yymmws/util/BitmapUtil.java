/*
 * Saves bitmaps as files and captures an activity's window as a bitmap. saveBitmapToAppDir passes
 * the App picture directory to saveBitmapToDir, which adds JPEG format, quality 100 and a fresh
 * IMG_ name, and saveBitmap does the writing. captureActivityScreen returns a bitmap that the
 * caller can pass to these methods.
 */
package com.cytador.yymmws.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quexin.pickmedialib.FileNameUtils;
import com.quexin.pickmedialib.MediaUtils;
import com.cytador.yymmws.App;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Bitmap相关工具类
 */
public class BitmapUtil {

    /**
     * 生成图像文件名
     */
    public static String generateImageFileName() {
        // Gives names of the form IMG_<unique part>.jpg; uniqueness depends on
        // FileNameUtils.createUniqueName.
        return "IMG_" + FileNameUtils.createUniqueName() + ".jpg";
    }

    /**
     * 保存bitmap至指定目录
     *
     * @return 图片路径
     */
    public static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String filePath, String fileName, int quality) {

        // The target directory must already exist; FileOutputStream does not create parent
        // folders, and the failure is only printed.
        File file = new File(filePath, fileName);
        // try-with-resources closes the stream after flush, so the file is complete before the
        // media store is notified.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The path is returned and passed to the media store even when writing failed, so callers
        // cannot detect failure from the return value.
        String absolutePath = file.getAbsolutePath();
        MediaUtils.notifyMediaStore(context, absolutePath);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " + absolutePath);
        return absolutePath;
    }

    /**
     * 保存bitmap至应用图片目录
     *
     * @return 图片路径
     */
    public static String saveBitmapToAppDir(Context context, Bitmap bitmap) {
        // The App instance must exist, since its picture path is read at call time.
        return saveBitmapToDir(context, bitmap, App.getInstance().getPicturePath());
    }

    /**
     * 保存bitmap至指定目录
     *
     * @return 图片路径
     */
    public static String saveBitmapToDir(Context context, Bitmap bitmap, String filePath) {
        // Quality 100 is the highest compression setting for JPEG, giving the largest files.
        return BitmapUtil.saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, filePath, generateImageFileName(), 100);
    }

    /**
     * @return Bitmap
     * @描述 截屏功能
     */
    public static Bitmap captureActivityScreen(Activity activity) {
        // 获取windows中最顶层的view
        View view = activity.getWindow().getDecorView();
        // The drawing cache is turned on only around the draw and turned off straight after.
        view.setDrawingCacheEnabled(true);
        // The view must already be laid out; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the decor view onto a Canvas backed by the new bitmap copies the whole window,
        // system-drawn decor included, into the bitmap.
        view.draw(new Canvas(bitmap));
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
