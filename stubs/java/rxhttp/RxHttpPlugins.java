package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;

/**
 * 替代 RxHttp 的全局配置 RxHttpPlugins：缓存目录、大小、模式，以及不参与缓存 key 的表单字段。
 */
public final class RxHttpPlugins {

    private static File cacheDir;
    private static long cacheMaxSize;
    private static CacheMode cacheMode;
    private static Set<String> excludedKeys = Collections.emptySet();

    private RxHttpPlugins() {
    }

    /**
     * This stub only records the three values, whereas RxHttp's own setCache sets up its disk
     * cache in dir with maxSize as its limit.
     */
    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys = new HashSet<>(Arrays.asList(keys));
    }

    public static File cacheDir() {
        return cacheDir;
    }

    public static long cacheMaxSize() {
        return cacheMaxSize;
    }

    public static CacheMode cacheMode() {
        return cacheMode;
    }

    public static Set<String> excludedKeys() {
        return excludedKeys;
    }
}
