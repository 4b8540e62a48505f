package app.support;

import android.app.Application;
import android.util.Log;

/**
 * 替代加固/渠道支持库的 ContextHelper：未接入该服务，只记录一条日志。
 */
public final class ContextHelper {

    private ContextHelper() {
    }

    public static void install(Application app) {
        Log.i("ContextHelper", "install(未接入) " + app.getPackageName());
    }
}
