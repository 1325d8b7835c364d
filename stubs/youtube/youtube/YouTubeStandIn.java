// Stand-in for the YouTube Data API v3, which cannot be reached here: an HTTP server on 127.0.0.1 at a
// free port that answers playlistItems, playlists and thumbnails from stubs/youtube/playlists.tsv
// (a playlist a line: ID, title, then its video titles, tab-separated). For the tests and the start
// command only; the app reaches it through the system property youtube.api.url.
package youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

public class YouTubeStandIn {

    final Map<String, String[]> playlists = new LinkedHashMap<>();
    final HttpServer server;
    public final String url;

    public YouTubeStandIn() throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/youtube/playlists.tsv"))) {
            String[] fields = line.split("\t");
            playlists.put(fields[0], Arrays.copyOfRange(fields, 1, fields.length));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            try {
                answer(exchange);
            } catch (Exception e) {
                throw new IOException(e);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    void answer(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        if (exchange.getRequestURI().getQuery() != null) {
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
            }
        }
        if (path.startsWith("/thumbnail/") && path.endsWith(".png")) {
            String id = path.substring("/thumbnail/".length(), path.length() - ".png".length());
            BufferedImage image = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(new Color(id.hashCode() & 0xFFFFFF));
            graphics.fillRect(0, 0, 32, 18);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            send(exchange, 200, "image/png", png.toByteArray());
            return;
        }
        // Any non-empty key is accepted here, unlike the real API, which rejects a key it does not
        // recognise.
        if (query.getOrDefault("key", "").isEmpty()) {
            sendError(exchange, 400, "The request is missing a valid API key.");
        } else if (path.equals("/playlistItems")) {
            String[] playlist = playlists.get(query.get("playlistId"));
            if (playlist == null) {
                sendError(exchange, 404, "The playlist identified with the request's playlistId parameter cannot be found.");
                return;
            }
            int maxResults = Math.min(50, Integer.parseInt(query.getOrDefault("maxResults", "5")));
            JSONArray items = new JSONArray();
            // Only one page is served: the real API also returns a nextPageToken when more items
            // exist and accepts pageToken, while here items past maxResults can never be reached.
            for (int i = 1; i < playlist.length && i <= maxResults; i++) {
                items.put(new JSONObject().put("snippet", new JSONObject().put("title", playlist[i])));
            }
            sendJson(exchange, 200, new JSONObject()
                    .put("pageInfo", new JSONObject().put("totalResults", playlist.length - 1))
                    .put("items", items));
        } else if (path.equals("/playlists")) {
            String id = query.get("id");
            JSONArray items = new JSONArray();
            if (playlists.containsKey(id)) {
                // Only the medium thumbnail is given and the part parameter is ignored, whereas
                // the real API returns several thumbnail sizes and only the parts asked for.
                JSONObject thumbnails = new JSONObject().put("medium", new JSONObject().put("url", url + "/thumbnail/" + id + ".png"));
                items.put(new JSONObject().put("snippet", new JSONObject()
                        .put("title", playlists.get(id)[0])
                        .put("thumbnails", thumbnails)));
            }
            sendJson(exchange, 200, new JSONObject().put("items", items));
        } else {
            sendError(exchange, 404, "Not Found");
        }
    }

    void sendError(HttpExchange exchange, int code, String message) throws Exception {
        sendJson(exchange, code, new JSONObject().put("error", new JSONObject().put("code", code).put("message", message)));
    }

    void sendJson(HttpExchange exchange, int code, JSONObject body) throws IOException {
        send(exchange, code, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    void send(HttpExchange exchange, int code, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
