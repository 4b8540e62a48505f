package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * 替代友盟统计 SDK：不接入统计服务，只记录一条日志。
 */
public final class UMConfigure {

    private UMConfigure() {
    }

    /**
     * Only logs its arguments, while Umeng's preInit pre-initializes the SDK.
     */
    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit(统计未接入) appKey=" + appKey + " channel=" + channel);
    }
}
