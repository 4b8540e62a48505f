package com.quexin.pickmedialib;

/**
 * 替代媒体选择库的选择请求：picture() 选图片，video() 选视频，max(n) 最多几个，requestCode(code) 请求码（随结果返回）。
 */
public class MediaPickerParameter {

    boolean video;
    int max = 1;
    int requestCode;

    public MediaPickerParameter picture() {
        video = false;
        return this;
    }

    public MediaPickerParameter video() {
        video = true;
        return this;
    }

    public MediaPickerParameter max(int max) {
        this.max = max;
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
