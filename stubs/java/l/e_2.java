package l;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import l.f.b.b;

/**
 * 替代 RxHttp 的全局配置 RxHttpPlugins：缓存目录、大小、模式，以及不参与缓存 key 的表单字段。
 */
public final class e_2 {

    private static File cacheDir;
    private static long cacheMaxSize;
    private static b cacheMode;
    private static Set<String> excludedKeys = Collections.emptySet();

    private e_2() {
    }

    public static void h(File dir, long maxSize, b mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludedKeys = new HashSet<>(Arrays.asList(keys));
    }

    public static File cacheDir() {
        return cacheDir;
    }

    public static long cacheMaxSize() {
        return cacheMaxSize;
    }

    public static b cacheMode() {
        return cacheMode;
    }

    public static Set<String> excludedKeys() {
        return excludedKeys;
    }
}
