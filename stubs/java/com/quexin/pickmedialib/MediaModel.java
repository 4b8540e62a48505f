package com.quexin.pickmedialib;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 替代媒体选择库的选中条目：getPath() 给出文件路径；content: 地址先复制到应用的 files/media 目录（失败时为 null）。
 */
public class MediaModel {

    private final Context context;
    private final Uri uri;
    private final boolean video;
    private String path;

    MediaModel(Context context, Uri uri, boolean video) {
        this.context = context;
        this.uri = uri;
        this.video = video;
    }

    public synchronized String getPath() {
        if (path == null && uri != null) {
            path = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) ? copy() : uri.getPath();
        }
        return path;
    }

    private String copy() {
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File dir = new File(PathUtils.checkPath(new File(context.getFilesDir(), "media").getPath()));
        File file = new File(dir, (video ? "VID_" : "IMG_") + FileNameUtils.createUniqueName()
                + "." + (ext != null ? ext : video ? "mp4" : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("无法读取 " + uri);
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.w("pickmedialib", "复制所选文件失败: " + uri, e);
            file.delete();
            return null;
        }
        return file.getAbsolutePath();
    }
}
