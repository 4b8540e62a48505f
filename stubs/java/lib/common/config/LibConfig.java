package lib.common.config;

/**
 * 替代公共库的 LibConfig：调试开关无处读取，不做任何事。
 */
public final class LibConfig {

    private LibConfig() {
    }

    public static void setDebug(boolean value) {
    }
}
