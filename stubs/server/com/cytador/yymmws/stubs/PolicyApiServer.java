package com.cytador.yymmws.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 仅供测试和本机运行：政策接口 api/getPolicyInfo 的本机替身（只监听 127.0.0.1）。
 * 表单字段 umengid、channelId；已知的 umengid 返回 code 200 和它的 pageUrl，否则返回 code 0。
 * 把 baseUrl() 设给系统属性 api.baseUrl，应用的请求就发到这里。
 */
public class PolicyApiServer implements AutoCloseable {

    private final Map<String, String> pages;
    private final HttpServer server;

    /** pages：umengid -> pageUrl；port 为 0 时任选空闲端口。 */
    public PolicyApiServer(Map<String, String> pages, int port) throws IOException {
        this.pages = new HashMap<>(pages);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/getPolicyInfo", this::handle);
    }

    public PolicyApiServer(Map<String, String> pages) throws IOException {
        this(pages, 0);
    }

    public PolicyApiServer start() {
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

    /** 供 api.baseUrl 使用的地址，以 "/" 结尾。 */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            body.put("code", 405);
            body.put("msg", "只支持 POST");
        } else {
            Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
            String pageUrl = pages.get(form.get("umengid"));
            if (pageUrl == null) {
                body.put("code", 0);
                body.put("msg", "未找到 umengid: " + form.get("umengid"));
            } else {
                Map<String, Object> obj = new LinkedHashMap<>();
                obj.put("pageUrl", pageUrl);
                obj.put("channelId", form.get("channelId"));
                body.put("code", 200);
                body.put("msg", "ok");
                body.put("obj", obj);
            }
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String text) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** 本机运行：java ... PolicyApiServer 端口 umengid=pageUrl ... */
    public static void main(String[] args) throws IOException {
        Map<String, String> pages = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            pages.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        PolicyApiServer server = new PolicyApiServer(pages, args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("PolicyApiServer " + server.baseUrl());
    }
}
