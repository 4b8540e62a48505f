package com.cytador.yymmws.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 仅供测试和本机运行：Lucky 配置服务的本机替身（只监听 127.0.0.1）。
 * 任意路径的 GET 先核对请求头 X-LC-Id / X-LC-Key，不符返回 401 的 JSON 错误，
 * 否则返回调用方用 set() 存入的配置对象（is_show、is_jump、web_url、start_time、end_time、time_control）。
 */
public class LuckyConfigServer implements AutoCloseable {

    private final String appId;
    private final String appKey;
    private final Map<String, Object> config = new LinkedHashMap<>();
    private final HttpServer server;

    /** port 为 0 时任选空闲端口。 */
    public LuckyConfigServer(String appId, String appKey, int port) throws IOException {
        this.appId = appId;
        this.appKey = appKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public LuckyConfigServer(String appId, String appKey) throws IOException {
        this(appId, appKey, 0);
    }

    /** 设置配置对象的一个字段，值按 JSON 原样输出（布尔、数字、字符串）。 */
    public synchronized LuckyConfigServer set(String field, Object value) {
        config.put(field, value);
        return this;
    }

    public LuckyConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void close() {
        stop();
    }

    /** 服务地址，以 "/" 结尾。 */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        PolicyApiServer.readAll(exchange.getRequestBody());
        int status;
        Object body;
        if (!"GET".equals(exchange.getRequestMethod())) {
            status = 405;
            body = error(405, "只支持 GET");
        } else if (!appId.equals(exchange.getRequestHeaders().getFirst("X-LC-Id"))
                || !appKey.equals(exchange.getRequestHeaders().getFirst("X-LC-Key"))) {
            status = 401;
            body = error(401, "unauthorized");
        } else {
            status = 200;
            synchronized (this) {
                body = new LinkedHashMap<>(config);
            }
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("code", code);
        map.put("error", message);
        return map;
    }

    /** 本机运行：java ... LuckyConfigServer 端口 appId appKey 字段=值 ...（true/false、整数按原类型）。 */
    public static void main(String[] args) throws IOException {
        LuckyConfigServer server = new LuckyConfigServer(args[1], args[2], Integer.parseInt(args[0]));
        for (int i = 3; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            String v = kv.length > 1 ? kv[1] : "";
            server.set(kv[0], v.equals("true") || v.equals("false") ? (Object) Boolean.valueOf(v)
                    : v.matches("-?\\d+") ? (Object) Long.valueOf(v) : v);
        }
        server.start();
        System.out.println("LuckyConfigServer " + server.url());
    }
}
