package com.quexin.pickmedialib;

/**
 * 替代媒体选择库的选择请求：q() 选图片，s() 选视频，p(max) 最多几个，r(code) 请求码（随结果返回）。
 */
public class q {

    boolean video;
    int max = 1;
    int requestCode;

    public q q() {
        video = false;
        return this;
    }

    public q s() {
        video = true;
        return this;
    }

    public q p(int max) {
        this.max = max;
        return this;
    }

    public q r(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
