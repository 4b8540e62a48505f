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
 * For runs and tests only: an HTTP server on 127.0.0.1 (a free port) that answers JSON, the base
 * of the stand-in services.
 */
public abstract class JsonServer<S extends JsonServer<S>> implements AutoCloseable {

    private final HttpServer server;

    protected JsonServer(String path) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(path, exchange -> {
            Map<String, Object> body = new LinkedHashMap<>();
            int status = answer(exchange, body);
            byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** Fills the JSON answer to one request and returns its HTTP status. */
    protected abstract int answer(HttpExchange exchange, Map<String, Object> body) throws IOException;

    @SuppressWarnings("unchecked")
    public S start() {
        server.start();
        return (S) this;
    }

    /** The server's address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
