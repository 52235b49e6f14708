package marketplace;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the marketplace API server, which can't be had here. On this machine's loopback,
 * port 8089 (the app's api_base_url), it answers the app's three calls from data.json beside it,
 * in the API's shape {status, message, data}, and serves the placeholder images beside it.
 */
public class MarketplaceServer {
    private static final Path DIR = Path.of("stubs/server/marketplace");

    /** Starts the server, unless one already listens on the port. */
    public static void start() throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        JsonObject data = JsonParser.parseString(Files.readString(DIR.resolve("data.json"))).getAsJsonObject();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                send(exchange, "image/png", Files.readAllBytes(DIR.resolve(path.substring("/images/".length()))));
            } else {
                send(exchange, "application/json", answer(data, path, query(exchange.getRequestURI().getRawQuery())).toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
    }

    private static JsonObject answer(JsonObject data, String path, Map<String, String> query) {
        JsonObject marketplace = data.getAsJsonObject("marketplaces").getAsJsonObject(query.getOrDefault("marketplace_user_id", ""));
        if (marketplace == null) {
            return answer(404, "Marketplace not found", null);
        }
        switch (path) {
            case "/marketplace/banners": {
                double latitude = Double.parseDouble(query.get("latitude"));
                double longitude = Double.parseDouble(query.get("longitude"));
                JsonArray banners = new JsonArray();
                for (JsonElement banner : marketplace.getAsJsonArray("banners")) {
                    // A banner with an area [min lat, min lng, max lat, max lng] is shown only inside it.
                    JsonArray area = banner.getAsJsonObject().getAsJsonArray("area");
                    if (area == null || (latitude >= area.get(0).getAsDouble() && longitude >= area.get(1).getAsDouble()
                            && latitude <= area.get(2).getAsDouble() && longitude <= area.get(3).getAsDouble())) {
                        banners.add(banner);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("banner", banners);
                return answer(200, "Banners", result);
            }
            case "/marketplace/business_categories": {
                JsonObject result = new JsonObject();
                result.add("result", marketplace.get("business_categories"));
                return answer(200, "Business categories", result);
            }
            case "/marketplace/storefront":
                for (JsonElement storefront : data.getAsJsonArray("storefronts")) {
                    if (storefront.getAsJsonObject().get("storefront_user_id").getAsString().equals(query.get("user_id"))) {
                        JsonArray result = new JsonArray();
                        result.add(storefront);
                        return answer(200, "Storefront", result);
                    }
                }
                return answer(404, "Storefront " + query.get("user_id") + " not found", null);
            default:
                return answer(404, "No such call: " + path, null);
        }
    }

    private static JsonObject answer(int status, String message, JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        answer.add("data", result);
        return answer;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
