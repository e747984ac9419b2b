// Stand-in for the script-package server: serves on loopback HTTP the package a run gives it.
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class PackageServerStandIn implements Closeable {
    final HttpServer server;
    volatile String packageJson;
    public volatile int requests;

    public PackageServerStandIn() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", exchange -> {
            this.requests++;
            String body = this.packageJson;
            byte[] bytes = (body == null ? "{\"erro\":\"sem pacote\"}" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        this.server.start();
    }

    /** What the server answers from now on; null answers 404. */
    public void serve(String packageJson) {
        this.packageJson = packageJson;
    }

    /** The package's address, for the loader's setting "pls.pacote.url". */
    public String url() {
        InetAddress address = this.server.getAddress().getAddress();
        String host = address instanceof Inet6Address ? "[" + address.getHostAddress() + "]" : address.getHostAddress();
        return "http://" + host + ":" + this.server.getAddress().getPort() + "/pacote.json";
    }

    @Override
    public void close() {
        this.server.stop(0);
    }
}
