package com.quexin.pickmedialib;

import java.util.List;

/**
 * 替代媒体选择库的选择结果：isSuccess() 是否选到，getResultData() 选中的条目，getRequestCode() 请求码。
 */
public class MediaPickerResult {

    private final boolean success;
    private final List<MediaModel> items;
    private final int requestCode;

    MediaPickerResult(boolean success, List<MediaModel> items, int requestCode) {
        this.success = success;
        this.items = items;
        this.requestCode = requestCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public List<MediaModel> getResultData() {
        return items;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
