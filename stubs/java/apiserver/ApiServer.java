// Stand-in for the app's API server (its host does not exist here): a small local HTTP server on the
// JDK's built-in one, serving the ad parameters, the tips by language, the promoted app and placeholder
// images (one solid colour for each name), from the data files in stubs/resources/apiserver.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    private static final String JSON = "application/json; charset=utf-8";
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Color> imageColours = new HashMap<>();

    private ApiServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1 and that port (0 for a free one). */
    public static ApiServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer apiServer = new ApiServer(server);
        server.createContext("/", apiServer::handle);
        server.start();
        return apiServer;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0])).getUrl());
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI());
        String type = JSON;
        byte[] body = null;
        if (path.equals("/apps/contractionscounter/android_ads.json")) {
            body = resource("android_ads.json").getBytes(UTF_8);
        } else if (path.equals("/apps/contractionscounter/getTips.php")) {
            body = tips(query.get("lang"));
        } else if (path.equals("/autopromo/getImages.php")) {
            body = promotedApp(query.get("package"), query.get("lang"));
        } else if (path.matches("/images/[\\w-]+\\.png")) {
            type = "image/png";
            body = placeholderPng(path);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** The tips in that language (English when there are none in it), their images on this server. */
    private byte[] tips(String lang) throws IOException {
        String json = resource("tips_" + lang + ".json");
        if (json == null) {
            json = resource("tips_en.json");
        }
        JsonArray tips = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement tip : tips) {
            onThisServer(tip.getAsJsonObject(), "image");
        }
        return GSON.toJson(tips).getBytes(UTF_8);
    }

    /** The app promoted to the requesting package, in that language (else English); null when none. */
    private byte[] promotedApp(String requestingPackage, String lang) throws IOException {
        JsonObject byPackage = JsonParser.parseString(resource("promo.json")).getAsJsonObject();
        if (requestingPackage == null || !byPackage.has(requestingPackage)) {
            return null;
        }
        JsonObject byLanguage = byPackage.getAsJsonObject(requestingPackage);
        JsonObject app = byLanguage.getAsJsonObject(lang != null && byLanguage.has(lang) ? lang : "en");
        onThisServer(app, "image");
        JsonArray screenshots = new JsonArray();
        for (JsonElement screenshot : app.getAsJsonArray("screenshots")) {
            screenshots.add(getUrl() + screenshot.getAsString());
        }
        app.add("screenshots", screenshots);
        return GSON.toJson(app).getBytes(UTF_8);
    }

    private void onThisServer(JsonObject object, String key) {
        object.addProperty(key, getUrl() + object.get(key).getAsString());
    }

    /** A placeholder image of one colour, a hue apart from the other names' ones, dark enough for white text. */
    private byte[] placeholderPng(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(imageColours.computeIfAbsent(name,
                key -> Color.getHSBColor(imageColours.size() * 0.618034f, 0.6f, 0.55f)));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/" + name)) {
            return in == null ? null : new String(in.readAllBytes(), UTF_8);
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> params = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], UTF_8),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
            }
        }
        return params;
    }
}
