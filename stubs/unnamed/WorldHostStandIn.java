// Stand-in for a game world's host (map files, unit list, unit images) on loopback; set System property
// "pls.mundo.url" to url() so ResultHolder's requests for https://{world host} come here (Host header kept).
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class WorldHostStandIn {
    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final AtomicInteger requests = new AtomicInteger();

    private WorldHostStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public static WorldHostStandIn start() throws IOException {
        WorldHostStandIn s = new WorldHostStandIn();
        s.server.start();
        return s;
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves body for host and path (with its query, e.g. "/interface.php?func=get_unit_info"). */
    public void put(String host, String path, byte[] body) {
        files.put(host + path, body);
    }

    public void put(String host, String path, String body) {
        put(host, path, body.getBytes(StandardCharsets.UTF_8));
    }

    private void handle(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        String host = exchange.getRequestHeaders().getFirst("Host");
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = files.get(host + exchange.getRequestURI().getPath() + (query == null ? "" : "?" + query));
        int status = body == null ? 404 : 200;
        if (body == null) {
            body = "nada aqui".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
