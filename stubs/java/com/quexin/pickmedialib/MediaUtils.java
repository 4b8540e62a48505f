package com.quexin.pickmedialib;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * 替代媒体选择库的 MediaUtils：通知媒体库扫描新文件。
 */
public final class MediaUtils {

    private MediaUtils() {
    }

    public static void notifyMediaStore(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
