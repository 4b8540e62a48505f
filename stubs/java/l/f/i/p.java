package l.f.i;

import okhttp3.OkHttpClient;

/**
 * 替代 RxHttp 的表单 POST 请求 RxHttpFormParam：n(url) 创建，d(key, value) 添加表单字段。
 */
public class p extends r {

    protected p(String url) {
        super(url);
    }

    public static p n(String url) {
        return new p(url);
    }

    /** 设置全局 OkHttpClient。 */
    public static void m(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** 日志开关；segmentPrint 为 true 时长日志分段输出。 */
    public static void p(boolean debug, boolean segmentPrint) {
        r.debug = debug;
        r.segmentPrint = segmentPrint;
    }

    public p d(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
