package l.f.b;

/**
 * 替代 RxHttp 的缓存模式枚举 CacheMode。
 */
public enum b {
    /** 先请求网络，失败时读缓存；成功的响应会写入缓存。 */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
