/*
 * Unlike RxHttp's typed requests and parsers, each request here is a blocking form POST run on
 * Schedulers.io(). With the network-first cache mode set, a successful body is saved as a plain
 * file named by cacheKey, and it is read back only when the call itself throws IOException.
 */
package rxhttp.wrapper.param;

import android.util.Log;

import com.cytador.yymmws.entity.ApiConfig;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * 替代 RxHttp 的请求基类 BaseRxHttp：asClass(Class) 在 Schedulers.io() 上经 OkHttp 发出表单 POST，
 * 用 Gson 解析 JSON。相对地址拼在 ApiConfig.baseUrl 后；系统属性 api.baseUrl 可改指本机替身服务。
 */
public class BaseRxHttp {

    private static final String TAG = "RxHttp";

    static OkHttpClient client;
    static boolean debug;
    static boolean segmentPrint;

    protected final String url;
    protected final Map<String, Object> params = new LinkedHashMap<>();

    protected BaseRxHttp(String url) {
        this.url = url;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            T value = new Gson().fromJson(execute(), type);
            if (value == null) {
                throw new IOException("响应为空: " + url);
            }
            return value;
        }).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        String fullUrl = resolve(url);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Request request = new Request.Builder().url(fullUrl).post(form.build()).build();
        log("--> POST " + fullUrl + " " + params);
        boolean cached = RxHttpPlugins.cacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE && RxHttpPlugins.cacheDir() != null;
        File cacheFile = cached ? new File(RxHttpPlugins.cacheDir(), cacheKey(fullUrl)) : null;
        Response response;
        try {
            response = (client != null ? client : (client = new OkHttpClient())).newCall(request).execute();
        } catch (IOException networkError) {
            if (cacheFile != null && cacheFile.isFile()) {
                log("<-- 网络失败，读取缓存 " + networkError);
                try (BufferedSource source = Okio.buffer(Okio.source(cacheFile))) {
                    return source.readUtf8();
                }
            }
            throw networkError;
        }
        try {
            String body = response.body() == null ? "" : response.body().string();
            log("<-- " + response.code() + " " + fullUrl + " " + body);
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + ": " + fullUrl);
            }
            if (cacheFile != null) {
                writeCache(cacheFile, body);
            }
            return body;
        } finally {
            response.close();
        }
    }

    static String resolve(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = System.getProperty("api.baseUrl", ApiConfig.baseUrl);
        return base.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
    }

    /** 缓存 key：地址加排序后的表单字段（去掉 RxHttpPlugins.setExcludeCacheKeys 排除的字段）的 MD5。 */
    private String cacheKey(String fullUrl) {
        Map<String, Object> keyParams = new TreeMap<>(params);
        keyParams.keySet().removeAll(RxHttpPlugins.excludedKeys());
        return ByteString.encodeUtf8(fullUrl + "?" + keyParams).md5().hex();
    }

    /**
     * Trims the directory oldest-first by file modification time once the total size passes
     * cacheMaxSize, while RxHttp keeps its cache in a DiskLruCache.
     */
    private static synchronized void writeCache(File file, String body) {
        File dir = file.getParentFile();
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeUtf8(body);
        } catch (IOException e) {
            Log.w(TAG, "缓存写入失败", e);
            return;
        }
        // 超出上限时从最旧的文件删起
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; total > RxHttpPlugins.cacheMaxSize() && RxHttpPlugins.cacheMaxSize() > 0 && i < files.length; i++) {
            if (!files[i].equals(file)) {
                total -= files[i].length();
                files[i].delete();
            }
        }
    }

    private static void log(String msg) {
        if (!debug) {
            return;
        }
        if (!segmentPrint) {
            Log.d(TAG, msg);
            return;
        }
        for (int i = 0; i < msg.length(); i += 3000) {
            Log.d(TAG, msg.substring(i, Math.min(msg.length(), i + 3000)));
        }
    }
}
