// Stand-in for the content server behind app/api/ApiUrls (dashboard/Api/... and the assets/upload/ image
// folders): a local HTTP server on the JDK's com.sun.net.httpserver that answers every endpoint from
// content-data.json and the request's parameters. View counts, visits and reports change what it serves.
//
// Answers (JSON, charset=utf-8; any api_key is accepted):
//   get_countries/            {defaultCountry, countries:[...]}
//   get_confing_app/          [app config]
//   get_currency/, get_gold/  [{content_id, t2_1 name, t2_2 city, e1 sell, e2 buy, updatadata, ...}] for
//                             country_code (default: defaultCountry) when category_id is that country's
//                             specialIds currency/gold id (or absent); else []
//   get_slider_main_Full      [{slider_id, slider_title, slider_image, slider_content_id, ...}]
//   get_details_content/      [content] for content_id, else []
//   get_content_by_category/, get_content_by_main_category/ (the category and its subcategories),
//   get_content_last_by_type_id/ (type_id, country_code), get_content_by_search/ (keyword in title,
//                             description or t2_1): list items (ContentModel fields), newest id first,
//                             ids below last_id when last_id > 0, at most limit (default 20)
//   get_category/             [categories] of country_code (all when absent)
//   get_content/              [contents] of country_code and category_id (all when absent), last_id/limit paging
//   get_all_before_Full/      {categories:[...], contents:[...]} of country_code (all when absent)
//   get_images/               [{image_id, image_path (full URL)}] of content_id
//   get_app_stats/            {visit_count, downloads_label, downloads_count}
//   crease_visitsFull/        counts a visit; total_content_viewed/ (form or query content_id) counts a
//                             view; create_report/ (content_id, report_type, report_text) keeps a report
//   assets/upload/...         a small PNG, one colour per file name
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class ContentServer {
    /** System property naming the data file; default {@link #DEFAULT_DATA}, relative to the project root. */
    public static final String DATA_PROPERTY = "contentserver.data";
    public static final String DEFAULT_DATA = "stubs/contentserver/content-data.json";
    private static final String API = "/dashboard/Api/";
    private static final String[] LIST_FIELDS = {"content_id", "content_title", "content_image", "updatadata",
            "content_type_id", "content_viewed", "content_url", "category_title", "t2_1", "t2_2"};

    private static ContentServer shared;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    private final JsonObject data;
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();

    private ContentServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA))),
                StandardCharsets.UTF_8);
        // The file starts with a comment line, which the lenient parser skips.
        data = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0 picks a free one). */
    public static ContentServer start(int port) throws IOException {
        return new ContentServer(port);
    }

    /**
     * One server for the whole class loader, started on a free port at the first call, which also sets
     * the system property api.base.url to its address; call it before ApiUrls is first used.
     */
    public static synchronized ContentServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("api.base.url", shared.baseUrl);
        }
        return shared;
    }

    /** The address the app's ApiUrls should use, e.g. "http://127.0.0.1:41234/". */
    public String baseUrl() {
        return baseUrl;
    }

    /** The live data the answers are computed from; changes show in later answers. */
    public JsonObject data() {
        return data;
    }

    /** The reports received so far: content_id, report_type, report_text. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (path.startsWith("/assets/")) {
                send(exchange, 200, "image/png", image(path));
                return;
            }
            JsonElement answer = null;
            if (path.startsWith(API)) {
                synchronized (this) {
                    answer = answer(path.substring(API.length()).replace("/", ""), params);
                }
            }
            if (answer == null) {
                send(exchange, 404, "application/json; charset=utf-8", bytes("{\"error\":\"unknown endpoint\"}"));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", bytes(gson.toJson(answer)));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json; charset=utf-8", bytes("{\"error\":\"server error\"}"));
        } finally {
            exchange.close();
        }
    }

    private JsonElement answer(String endpoint, Map<String, String> q) {
        String country = q.get("country_code");
        switch (endpoint) {
            case "get_countries":
                return data.get("countries");
            case "get_confing_app": {
                JsonArray array = new JsonArray();
                array.add(data.get("app_config"));
                return array;
            }
            case "get_currency":
                return rates(q, "currency");
            case "get_gold":
                return rates(q, "gold");
            case "get_slider_main_Full":
                return data.get("slider");
            case "get_details_content":
                return page(c -> str(c, "content_id").equals(q.get("content_id")), q, 1, false);
            case "get_content_by_category":
                return page(c -> str(c, "content_category_id").equals(q.get("category_id")), q, 20, true);
            case "get_content_by_main_category":
                return page(c -> str(c, "content_category_id").equals(q.get("category_id"))
                        || str(category(str(c, "content_category_id")), "category_parent_id").equals(q.get("category_id")),
                        q, 20, true);
            case "get_content_last_by_type_id":
                return page(c -> str(c, "content_type_id").equals(q.get("type_id")) && inCountry(c, country), q, 20, true);
            case "get_content_by_search": {
                String keyword = q.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
                return page(c -> (str(c, "content_title") + " " + str(c, "content_description") + " " + str(c, "t2_1"))
                        .toLowerCase(Locale.ROOT).contains(keyword), q, 20, true);
            }
            case "get_category": {
                JsonArray array = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("categories")) {
                    if (inCountry(c.getAsJsonObject(), country)) array.add(c);
                }
                return array;
            }
            case "get_content":
                return page(c -> inCountry(c, country)
                        && (!q.containsKey("category_id") || str(c, "content_category_id").equals(q.get("category_id"))),
                        q, Integer.MAX_VALUE, false);
            case "get_all_before_Full": {
                JsonObject all = new JsonObject();
                all.add("categories", answer("get_category", q));
                Map<String, String> countryOnly = new HashMap<>();
                if (country != null) countryOnly.put("country_code", country);
                all.add("contents", answer("get_content", countryOnly));
                return all;
            }
            case "get_images": {
                JsonArray array = new JsonArray();
                JsonObject content = content(q.get("content_id"));
                if (content != null && content.has("images")) {
                    int i = 0;
                    for (JsonElement name : content.getAsJsonArray("images")) {
                        JsonObject image = new JsonObject();
                        image.addProperty("image_id", Long.parseLong(str(content, "content_id")) * 100 + ++i);
                        image.addProperty("image_path", baseUrl + "assets/upload/content/" + name.getAsString());
                        array.add(image);
                    }
                }
                return array;
            }
            case "get_app_stats":
                return data.get("stats");
            case "crease_visitsFull": {
                JsonObject stats = data.getAsJsonObject("stats");
                stats.addProperty("visit_count", stats.get("visit_count").getAsLong() + 1);
                return status("visit_count", stats.get("visit_count"));
            }
            case "total_content_viewed": {
                JsonObject content = content(q.get("content_id"));
                if (content == null) return status("error", gson.toJsonTree("unknown content_id"));
                long viewed = content.has("content_viewed") ? Long.parseLong(str(content, "content_viewed")) : 0;
                content.addProperty("content_viewed", String.valueOf(viewed + 1));
                return status("content_viewed", content.get("content_viewed"));
            }
            case "create_report": {
                JsonObject report = new JsonObject();
                report.addProperty("content_id", q.getOrDefault("content_id", ""));
                report.addProperty("report_type", q.getOrDefault("report_type", ""));
                report.addProperty("report_text", q.getOrDefault("report_text", ""));
                reports.add(report);
                return status("report_id", gson.toJsonTree(reports.size()));
            }
            default:
                return null;
        }
    }

    /** Currency or gold rows of a country, shaped as content records. */
    private JsonArray rates(Map<String, String> q, String kind) {
        JsonArray array = new JsonArray();
        String country = q.getOrDefault("country_code", data.getAsJsonObject("countries").get("defaultCountry").getAsString());
        JsonObject countryRates = data.getAsJsonObject("rates").getAsJsonObject(country);
        String specialId = null;
        int firstId = "gold".equals(kind) ? 70000 : 60000;
        JsonArray countries = data.getAsJsonObject("countries").getAsJsonArray("countries");
        for (int n = 0; n < countries.size(); n++) {
            JsonObject ids = countries.get(n).getAsJsonObject().getAsJsonObject("specialIds");
            if (str(countries.get(n).getAsJsonObject(), "code").equals(country) && ids != null && ids.has(kind)) {
                specialId = ids.get(kind).getAsString();
                firstId += 100 * n;
            }
        }
        if (countryRates == null || (q.containsKey("category_id") && !q.get("category_id").equals(specialId))) {
            return array;
        }
        String updated = str(countryRates, "gold".equals(kind) ? "gold_updated" : "updated");
        for (JsonElement e : countryRates.getAsJsonArray(kind)) {
            JsonObject rate = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("content_id", String.valueOf(firstId + array.size() + 1));
            row.addProperty("content_title", str(rate, "name"));
            row.addProperty("content_category_id", specialId);
            row.addProperty("t2_1", str(rate, "name"));
            row.addProperty("t2_2", str(rate, "city"));
            row.addProperty("e1", str(rate, "sell"));
            row.addProperty("e2", str(rate, "buy"));
            row.addProperty("updatadata", updated);
            row.addProperty("country_code", country);
            array.add(row);
        }
        return array;
    }

    /** Contents that pass the filter, newest id first, below last_id when it is set, at most limit. */
    private JsonArray page(Predicate<JsonObject> filter, Map<String, String> q, int defaultLimit, boolean listItems) {
        long lastId = number(q.get("last_id"), 0);
        long limit = number(q.get("limit"), defaultLimit);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            if (filter.test(c) && (lastId <= 0 || Long.parseLong(str(c, "content_id")) < lastId)) found.add(c);
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(str(b, "content_id")), Long.parseLong(str(a, "content_id"))));
        JsonArray array = new JsonArray();
        for (JsonObject c : found) {
            if (array.size() >= limit) break;
            JsonObject out = new JsonObject();
            if (listItems) {
                for (String field : LIST_FIELDS) {
                    if (c.has(field)) out.add(field, c.get(field));
                }
            } else {
                for (Map.Entry<String, JsonElement> field : c.entrySet()) {
                    if (!field.getKey().equals("images")) out.add(field.getKey(), field.getValue());
                }
            }
            out.addProperty("category_title", str(category(str(c, "content_category_id")), "category_title"));
            array.add(out);
        }
        return array;
    }

    private JsonObject content(String id) {
        for (JsonElement e : data.getAsJsonArray("contents")) {
            if (str(e.getAsJsonObject(), "content_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject category(String id) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (str(e.getAsJsonObject(), "category_id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean inCountry(JsonObject item, String country) {
        return country == null || country.trim().isEmpty() || country.trim().equalsIgnoreCase(str(item, "country_code"));
    }

    private static JsonObject status(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error".equals(key) ? "error" : "success");
        answer.add(key, value);
        return answer;
    }

    /** A member as text; "" when the object or member is missing or null. */
    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static long number(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) return params;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /** A 32x32 PNG of one colour, picked from the path, made once per path. */
    private synchronized byte[] image(String path) throws IOException {
        byte[] png = images.get(path);
        if (png == null) {
            int hash = path.hashCode();
            int rgb = 0x404040 | (hash & 0xBFBFBF);
            BufferedImage picture = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 32; y++) {
                for (int x = 0; x < 32; x++) picture.setRGB(x, y, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(picture, "png", out);
            png = out.toByteArray();
            images.put(path, png);
        }
        return png;
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
    }

    /** Manual runs: ContentServer [port]; prints the base URL and serves until stopped. */
    public static void main(String[] args) throws IOException {
        ContentServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Content server at " + server.baseUrl());
    }
}
