// Stand-in for the IPTV panel server: a small HTTP server on 127.0.0.1 that answers the app's
// requests from its own data file (stubs/panel/panel-data.json) and serves the XMLTV guide
// (stubs/panel/epg.xml, gzip when asked) and the update file.
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.zip.GZIPOutputStream;

public final class PanelServer {
    private static final int LATEST = 10;
    private static HttpServer server;
    /** The data file as loaded; a test may change it. */
    public static JSONObject data;
    /** The guide served at /epg.xml; null answers 404. */
    public static byte[] epg;
    public static int port;
    public static final List<String> requests = new ArrayList<>();

    /**
     * Starts the panel once on the port of the app's panel URL (read from the app's settings file,
     * or the file named by -Dpanel.settings), with the data reloaded.
     */
    public static synchronized void start() throws Exception {
        Properties settings = new Properties();
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("panel.settings", "src/main/res/raw/settings.properties")))) {
            settings.load(in);
        }
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/panel/panel-data.json")), StandardCharsets.UTF_8));
        epg = Files.readAllBytes(Paths.get("stubs/panel/epg.xml"));
        requests.clear();
        if (server != null) {
            return;
        }
        port = URI.create(settings.getProperty("panel_url")).getPort();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/panel", PanelServer::panel);
        server.createContext("/epg.xml", PanelServer::guide);
        server.createContext("/update.apk", exchange -> send(exchange, 200, data.optString("update").getBytes(StandardCharsets.UTF_8), null));
        server.start();
    }

    private static void panel(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply;
        try {
            JSONObject request = new JSONObject(body);
            synchronized (requests) {
                requests.add(request.optString("mode"));
            }
            reply = answer(request);
        } catch (JSONException e) {
            reply = "{\"error\":\"bad request\"}";
        }
        send(exchange, 200, reply.getBytes(StandardCharsets.UTF_8), null);
    }

    private static String answer(JSONObject request) throws JSONException {
        String mode = request.optString("mode");
        if (mode.equals("remote_config")) {
            JSONObject config = data.getJSONObject("remote_config");
            return new JSONObject().put("appVersion", config.getInt("appVersion"))
                    .put("appUrl", "http://127.0.0.1:" + port + "/update.apk").toString();
        }
        JSONObject account = account(request);
        if (account == null) {
            return "{\"error\":\"Unknown account\"}";
        }
        if (LocalDate.parse(account.getString("expire_date")).isBefore(LocalDate.now())) {
            return "{\"error\":\"Account expired\"}";
        }
        switch (mode) {
            case "active":
            case "login":
                return new JSONObject().put("expire_date", account.getString("expire_date")).toString();
            case "channels":
                return data.getJSONArray("channels").toString();
            case "packages":
                return data.getJSONArray("live_categories").toString();
            case "movie_categories":
                return data.getJSONArray("movie_categories").toString();
            case "series_categories":
                return data.getJSONArray("series_categories").toString();
            case "movies_list":
                return filter(data.getJSONArray("movies"), "categoryId", request.optString("catid"), false).toString();
            case "series_list":
                return filter(data.getJSONArray("series"), "categoryId", request.optString("catid"), false).toString();
            case "search_movies":
                return filter(data.getJSONArray("movies"), "title", request.optString("search"), true).toString();
            case "search_series":
                return filter(data.getJSONArray("series"), "title", request.optString("search"), true).toString();
            case "movies_latest":
                return latest(data.getJSONArray("movies")).toString();
            case "series_latest":
                return latest(data.getJSONArray("series")).toString();
            case "trends":
                return data.getJSONArray("trends").toString();
            case "series_info":
                JSONArray series = filter(data.getJSONArray("series"), "id", request.optString("series_id"), false);
                return series.length() == 0 ? "Null"
                        : new JSONObject().put("seasons", series.getJSONObject(0).getJSONArray("seasons")).toString();
            default:
                return "{\"error\":\"Unknown mode\"}";
        }
    }

    // Signs in by active code when the request carries one, else by user name and password.
    private static JSONObject account(JSONObject request) throws JSONException {
        String code = request.optString("code");
        JSONArray accounts = data.getJSONArray("accounts");
        for (int i = 0; i < accounts.length(); i++) {
            JSONObject account = accounts.getJSONObject(i);
            boolean match = request.isNull("code") || code.isEmpty()
                    ? account.getString("username").equals(request.optString("username"))
                            && account.getString("password").equals(request.optString("password"))
                    : account.getString("code").equals(code);
            if (match) {
                return account;
            }
        }
        return null;
    }

    private static JSONArray filter(JSONArray items, String field, String value, boolean contains) throws JSONException {
        JSONArray found = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            String text = items.getJSONObject(i).optString(field);
            if (contains ? !value.isEmpty() && text.toLowerCase().contains(value.toLowerCase()) : text.equals(value)) {
                found.put(items.getJSONObject(i));
            }
        }
        return found;
    }

    // The newest items by their "added" date, newest first.
    private static JSONArray latest(JSONArray items) throws JSONException {
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            sorted.add(items.getJSONObject(i));
        }
        sorted.sort((a, b) -> b.optString("added").compareTo(a.optString("added")));
        return new JSONArray(sorted.subList(0, Math.min(LATEST, sorted.size())));
    }

    private static void guide(HttpExchange exchange) throws IOException {
        if (epg == null) {
            send(exchange, 404, new byte[0], null);
            return;
        }
        String accept = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        if (accept != null && accept.contains("gzip")) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                out.write(epg);
            }
            send(exchange, 200, zipped.toByteArray(), "gzip");
        } else {
            send(exchange, 200, epg, null);
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String encoding) throws IOException {
        if (encoding != null) {
            exchange.getResponseHeaders().set("Content-Encoding", encoding);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
