package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

/**
 * 替代 RxHttp 的请求入口 RxHttp：postForm(url) 创建表单 POST 请求，add(key, value) 添加表单字段。
 */
public class RxHttp extends BaseRxHttp {

    protected RxHttp(String url) {
        super(url);
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url);
    }

    /** 设置全局 OkHttpClient。 */
    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** 日志开关；segmentPrint 为 true 时长日志分段输出。 */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        BaseRxHttp.debug = debug;
        BaseRxHttp.segmentPrint = segmentPrint;
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }
}
