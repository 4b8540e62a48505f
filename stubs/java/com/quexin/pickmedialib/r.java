package com.quexin.pickmedialib;

import java.util.List;

/**
 * 替代媒体选择库的选择结果：d() 是否选到，c() 选中的条目，b() 请求码。
 */
public class r {

    private final boolean success;
    private final List<l_2> items;
    private final int requestCode;

    r(boolean success, List<l_2> items, int requestCode) {
        this.success = success;
        this.items = items;
        this.requestCode = requestCode;
    }

    public boolean d() {
        return success;
    }

    public List<l_2> c() {
        return items;
    }

    public int b() {
        return requestCode;
    }
}
