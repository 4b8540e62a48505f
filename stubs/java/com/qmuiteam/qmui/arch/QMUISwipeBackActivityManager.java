package com.qmuiteam.qmui.arch;

import android.app.Application;

/**
 * 替代 QMUI arch 模块的 QMUISwipeBackActivityManager：不做任何事（本应用不用侧滑返回）。
 */
public final class QMUISwipeBackActivityManager {

    private QMUISwipeBackActivityManager() {
    }

    /**
     * Does nothing here; QMUI's init registers activity lifecycle callbacks to track activities
     * for swipe-back.
     */
    public static void init(Application app) {
    }
}
