package com.cytador.yymmws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * For runs and tests only: the policy API on this machine. A request to api/getPolicyInfo whose
 * form body names a known umengid answers code 200 and its page (with the channelId sent back),
 * code 0 otherwise. Point the app at it with the system property api.baseUrl = url().
 */
public class PolicyApiServer extends JsonServer<PolicyApiServer> {

    private final Map<String, String> pages;

    /** pages: umengid to pageUrl. */
    public PolicyApiServer(Map<String, String> pages) throws IOException {
        super("/api/getPolicyInfo");
        this.pages = new HashMap<>(pages);
    }

    @Override
    protected int answer(HttpExchange exchange, Map<String, Object> body) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : read(exchange.getRequestBody()).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String pageUrl = pages.get(form.get("umengid"));
        if (pageUrl == null) {
            body.put("code", 0);
            body.put("msg", "unknown umengid: " + form.get("umengid"));
        } else {
            Map<String, Object> obj = new LinkedHashMap<>();
            obj.put("pageUrl", pageUrl);
            obj.put("channelId", form.get("channelId"));
            body.put("code", 200);
            body.put("msg", "ok");
            body.put("obj", obj);
        }
        return 200;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        return buf.toString("UTF-8");
    }
}
