package rxhttp.wrapper.cahce;

/**
 * 替代 RxHttp 的缓存模式枚举 CacheMode（包名 cahce 是 RxHttp 自己的拼写）。
 */
public enum CacheMode {
    /** 先请求网络，失败时读缓存；成功的响应会写入缓存。 */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
