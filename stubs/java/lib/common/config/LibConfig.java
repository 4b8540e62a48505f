package lib.common.config;

/**
 * 替代公共库的 LibConfig：只保存调试开关。
 */
public final class LibConfig {

    private static boolean debug;

    private LibConfig() {
    }

    public static void setDebug(boolean value) {
        debug = value;
    }
}
