package com.quexin.pickmedialib;

import java.io.File;

/**
 * 替代媒体选择库的 PathUtils：checkPath 确保目录存在并返回该路径。
 */
public final class PathUtils {

    private PathUtils() {
    }

    public static String checkPath(String path) {
        File dir = new File(path);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return path;
    }
}
