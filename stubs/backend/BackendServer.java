package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend server, on this machine (JDK http server). It keeps each JSON
 * record POSTed to /collection/id and answers GET /collection/id with what it holds (404 when it
 * holds nothing there). Start it with {@code java backend.BackendServer [port]}; the app's
 * api_base_url resource points at port 8089.
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 8089;

    /** The records received, by "collection/id". */
    public final Map<String, String> records = new ConcurrentHashMap<>();
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        String body = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            records.put(key, body);
        } else if ("GET".equals(exchange.getRequestMethod())) {
            body = records.get(key);
        }
        byte[] answer = (body != null ? body : "{}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(body != null ? 200 : 404, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("backend stand-in listening on 127.0.0.1:" + (args.length > 0 ? args[0] : DEFAULT_PORT));
    }
}
