/*
 * A plain ProgressBar spinner, without the library's indicator animations.
 */
package marketplace;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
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
 * Stands in for the marketplace API server, which can't be had here: on loopback port 8089 (the
 * app's api_base_url) it answers the app's three calls from data.json beside it, as {status,
 * message, data}, and serves the placeholder images beside it.
 */
public class MarketplaceServer {
    /**
     * Loopback HTTP server that answers each request with HTTP 200, even when the JSON status is
     * 404. A failed bind returns early, so repeated starts keep the first server. Query values are
     * URL-decoded, and a key with no "=" maps to itself.
     */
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
            Map<String, String> query = new HashMap<>();
            for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], URLDecoder.decode(keyValue[keyValue.length - 1], StandardCharsets.UTF_8));
            }
            byte[] body = path.startsWith("/images/") ? Files.readAllBytes(DIR.resolve(path.substring(8)))
                    : answer(data, path, query).toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    private static JsonObject answer(JsonObject data, String path, Map<String, String> query) {
        JsonObject marketplace = data.getAsJsonObject("marketplaces").getAsJsonObject(query.getOrDefault("marketplace_user_id", ""));
        JsonObject result = new JsonObject();
        if (marketplace == null) {
            return answer(404, "Marketplace not found", null);
        } else if (path.equals("/marketplace/banners")) {
            double latitude = Double.parseDouble(query.get("latitude"));
            double longitude = Double.parseDouble(query.get("longitude"));
            JsonArray banners = new JsonArray();
            for (JsonElement banner : marketplace.getAsJsonArray("banners")) {
                // A banner with an area [min lat, min lng, max lat, max lng] is shown only inside it.
                JsonArray area = banner.getAsJsonObject().getAsJsonArray("area");
                if (area == null || latitude >= area.get(0).getAsDouble() && longitude >= area.get(1).getAsDouble()
                        && latitude <= area.get(2).getAsDouble() && longitude <= area.get(3).getAsDouble()) {
                    banners.add(banner);
                }
            }
            result.add("banner", banners);
        } else if (path.equals("/marketplace/business_categories")) {
            result.add("result", marketplace.get("business_categories"));
        } else if (path.equals("/marketplace/storefront")) {
            for (JsonElement storefront : data.getAsJsonArray("storefronts")) {
                if (storefront.getAsJsonObject().get("storefront_user_id").getAsString().equals(query.get("user_id"))) {
                    JsonArray storefronts = new JsonArray();
                    // An inactive storefront is answered with an empty list.
                    if (!storefront.getAsJsonObject().has("inactive")) {
                        storefronts.add(storefront);
                    }
                    return answer(200, "OK", storefronts);
                }
            }
            return answer(404, "Storefront " + query.get("user_id") + " not found", null);
        } else {
            return answer(404, "No such call: " + path, null);
        }
        return answer(200, "OK", result);
    }

    private static JsonObject answer(int status, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }
}
