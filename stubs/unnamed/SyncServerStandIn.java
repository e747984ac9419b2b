// Stand-in for the sync server (PushNotifier's pls-sync API) on loopback; set System property
// "pls.sync.url" to url() so the app talks to it. Per vault (/cofres/{code}) it keeps:
// the access token (the first request fixes it, another one is refused with {"erro": ...}),
// the devices (PUT/DELETE celulares/{id}), the notices (POST avisos answers {"entregues": devices})
// and one JSON document for everything else, addressed by the rest of the path: GET reads a node,
// PATCH merges into it (JSON merge patch, null removes). Those are the calls the app makes.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncServerStandIn {
    public static final String BASE_PATH = "/api/pls-sync";

    public static final class Vault {
        public String token;
        public final Map<String, JSONObject> devices = new LinkedHashMap<>();
        public final List<JSONObject> notices = new ArrayList<>();
        public JSONObject data = new JSONObject();
    }

    private final HttpServer server;
    private final Map<String, Vault> vaults = new HashMap<>();

    private SyncServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(BASE_PATH + "/", this::handle);
    }

    // Starts on a free loopback port.
    public static SyncServerStandIn start() throws IOException {
        SyncServerStandIn s = new SyncServerStandIn();
        s.server.start();
        return s;
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Vault vault(String code) {
        Vault vault = vaults.get(code);
        if (vault == null) {
            vault = new Vault();
            vaults.put(code, vault);
        }
        return vault;
    }

    // Gives a vault's document a node, as a run seeds world data: put("abc", "mundos/br1", json).
    public synchronized void put(String code, String path, Object value) throws JSONException {
        Vault vault = vault(code);
        vault.data = (JSONObject) setNode(vault.data, path.split("/"), 0, value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            String[] parts = exchange.getRequestURI().getPath().substring(BASE_PATH.length() + 1).split("/");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (parts.length < 2 || !parts[0].equals("cofres") || parts[1].isEmpty()) {
                status = 404;
                answer = new JSONObject().put("erro", "rota desconhecida");
            } else {
                String token = exchange.getRequestHeaders().getFirst("X-PLS-Sync-Token");
                synchronized (this) {
                    Vault vault = vault(parts[1]);
                    if (token == null || token.isEmpty()) {
                        status = 401;
                        answer = new JSONObject().put("erro", "sem token");
                    } else if (vault.token != null && !vault.token.equals(token)) {
                        status = 403;
                        answer = new JSONObject().put("erro", "token recusado");
                    } else {
                        vault.token = token;
                        String[] rest = new String[parts.length - 2];
                        System.arraycopy(parts, 2, rest, 0, rest.length);
                        answer = route(vault, exchange.getRequestMethod(), rest, body);
                        if (answer.has("erro")) {
                            status = answer.optInt("status", 400);
                            answer.remove("status");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            status = 400;
            answer = error("json inv\u00e1lido");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject error(String text) {
        try {
            return new JSONObject().put("erro", text);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject error(String text, int status) throws JSONException {
        return error(text).put("status", status);
    }

    private JSONObject route(Vault vault, String method, String[] rest, String body) throws JSONException {
        String first = rest.length > 0 ? rest[0] : "";
        if (first.equals("celulares")) {
            if (rest.length != 2 || rest[1].isEmpty()) {
                return error("aparelho sem id", 404);
            }
            if (method.equals("PUT")) {
                JSONObject device = new JSONObject(body);
                if (device.optString("token").isEmpty()) {
                    return error("sem token do aparelho");
                }
                vault.devices.put(rest[1], device);
                return new JSONObject().put("ok", true);
            }
            if (method.equals("DELETE")) {
                vault.devices.remove(rest[1]);
                return new JSONObject().put("ok", true);
            }
            return error("m\u00e9todo n\u00e3o aceito", 405);
        }
        if (first.equals("avisos") && rest.length == 1) {
            if (!method.equals("POST")) {
                return error("m\u00e9todo n\u00e3o aceito", 405);
            }
            JSONObject notice = new JSONObject(body);
            if (notice.optString("chave").isEmpty() || notice.optString("iv").isEmpty() || notice.optString("dados").isEmpty()) {
                return error("aviso incompleto");
            }
            boolean known = false;
            for (JSONObject kept : vault.notices) {
                known |= kept.optString("chave").equals(notice.optString("chave"));
            }
            if (!known) {
                vault.notices.add(notice);
            }
            return new JSONObject().put("entregues", vault.devices.size());
        }
        String[] path = first.isEmpty() ? new String[0] : rest;
        switch (method) {
            case "GET": {
                Object node = vault.data;
                for (String name : path) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
                }
                if (node == null) {
                    return error("nada em " + String.join("/", path), 404);
                }
                return node instanceof JSONObject ? (JSONObject) node : new JSONObject().put("valor", node);
            }
            case "PATCH":
                vault.data = (JSONObject) patchNode(vault.data, path, 0, new JSONObject(body));
                return new JSONObject().put("ok", true);
            default:
                return error("m\u00e9todo n\u00e3o aceito", 405);
        }
    }

    // Puts value at path under node.
    private static Object setNode(Object node, String[] path, int at, Object value) throws JSONException {
        if (at == path.length) {
            return value;
        }
        JSONObject object = node instanceof JSONObject ? (JSONObject) node : new JSONObject();
        object.put(path[at], setNode(object.opt(path[at]), path, at + 1, value));
        return object;
    }

    private static Object patchNode(Object node, String[] path, int at, Object patch) throws JSONException {
        if (at < path.length) {
            JSONObject object = node instanceof JSONObject ? (JSONObject) node : new JSONObject();
            object.put(path[at], patchNode(object.opt(path[at]), path, at + 1, patch));
            return object;
        }
        if (!(patch instanceof JSONObject)) {
            return patch;
        }
        JSONObject target = node instanceof JSONObject ? (JSONObject) node : new JSONObject();
        JSONObject changes = (JSONObject) patch;
        for (java.util.Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = changes.get(key);
            if (value == JSONObject.NULL) {
                target.remove(key);
            } else {
                target.put(key, patchNode(target.opt(key), path, path.length, value));
            }
        }
        return target;
    }
}
