package com.cytador.yymmws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * For runs and tests only: Lucky's config service on this machine. A request on any path with the
 * right X-LC-Id / X-LC-Key headers answers the stored config object (is_show, is_jump, web_url,
 * start_time, end_time, time_control, set through set()); wrong headers get a 401 error.
 */
public class LuckyConfigServer extends JsonServer<LuckyConfigServer> {

    private final String appId;
    private final String appKey;
    private final Map<String, Object> config = new LinkedHashMap<>();

    public LuckyConfigServer(String appId, String appKey) throws IOException {
        super("/");
        this.appId = appId;
        this.appKey = appKey;
    }

    public synchronized LuckyConfigServer set(String field, Object value) {
        config.put(field, value);
        return this;
    }

    @Override
    protected synchronized int answer(HttpExchange exchange, Map<String, Object> body) {
        if (!appId.equals(exchange.getRequestHeaders().getFirst("X-LC-Id"))
                || !appKey.equals(exchange.getRequestHeaders().getFirst("X-LC-Key"))) {
            body.put("code", 401);
            body.put("error", "unauthorized");
            return 401;
        }
        body.putAll(config);
        return 200;
    }
}
