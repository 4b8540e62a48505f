package com.quexin.pickmedialib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 替代媒体选择库的 FileNameUtils：时间加递增序号组成的唯一文件名（不含扩展名）。
 */
public final class FileNameUtils {

    private static final AtomicInteger counter = new AtomicInteger();

    private FileNameUtils() {
    }

    public static String createUniqueName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + "_" + counter.incrementAndGet();
    }
}
