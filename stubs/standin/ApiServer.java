/*
 * Stand-in for the app's API server (stubs/, not the real service). It listens on 127.0.0.1 only and
 * answers from a data file (stubs/standin/data.json by default):
 *   ?fungsi=setting   {"adsonlineconfig": {...}}, the data file's "setting"
 *   ?fungsi=notif     the update notice, the data file's "notif"
 *   ?fungsi=category  {"data": [categories]}, each with its own category_url
 *   ?fungsi=latest    {"data": [every wallpaper]}
 *   ?fungsi=wallpaper&category=NAME   {"data": [that category's wallpapers]}
 *   /images/FILE      an image file from the image folder
 * Image URLs are absolute, on the server's own address; anything else answers 404.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class ApiServer {
  public static final File DEFAULT_DATA = new File("stubs/standin/data.json");
  public static final File DEFAULT_IMAGES = new File("stubs/standin/images");

  private final JsonObject data;
  private final File images;
  private HttpServer server;
  private String base;

  public ApiServer(File dataFile, File images) throws IOException {
    this.data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
    this.images = images;
  }

  /** Starts on a free port of 127.0.0.1 and returns the server's base URL. */
  public String start() throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", this::handle);
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    return base;
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
    if (path.startsWith("/images/")) {
      File file = new File(images, path.substring("/images/".length()));
      if (file.isFile() && file.getParentFile().equals(images)) {
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
      } else {
        send(exchange, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
      }
      return;
    }
    JsonElement answer;
    switch (query.getOrDefault("fungsi", "")) {
      case "setting":
      case "notif":
        answer = data.get(query.get("fungsi"));
        break;
      case "category":
        answer = listOf(categories(query.getOrDefault("app_id", "")));
        break;
      case "latest":
        answer = listOf(wallpapers(null));
        break;
      case "wallpaper":
        answer = listOf(wallpapers(query.get("category")));
        break;
      default:
        answer = null;
    }
    if (answer == null) {
      send(exchange, 404, "application/json",
          "{\"error\":\"unknown request\"}".getBytes(StandardCharsets.UTF_8));
    } else {
      send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
  }

  private JsonArray categories(String appId) {
    JsonArray list = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("categories")) {
      JsonObject category = element.getAsJsonObject().deepCopy();
      String name = category.get("category_name").getAsString();
      category.addProperty("category_image", imageUrl(category.get("category_image").getAsString()));
      category.addProperty("category_url", base + "/?app_id=" + encode(appId) + "&fungsi=wallpaper&category="
          + encode(name));
      list.add(category);
    }
    return list;
  }

  private JsonArray wallpapers(String category) {
    JsonArray list = new JsonArray();
    for (JsonElement element : data.getAsJsonArray("wallpapers")) {
      JsonObject wallpaper = element.getAsJsonObject();
      String name = wallpaper.get("category_name").getAsString();
      if (category == null || category.equals(name)) {
        JsonObject item = new JsonObject();
        item.addProperty("url_file", imageUrl(wallpaper.get("file").getAsString()));
        item.addProperty("category_name", name);
        list.add(item);
      }
    }
    return list;
  }

  private String imageUrl(String file) {
    return base + "/images/" + file;
  }

  private static JsonObject listOf(JsonArray items) {
    JsonObject answer = new JsonObject();
    answer.add("data", items);
    return answer;
  }

  private static String encode(String value) {
    return URLEncoder.encode(value, StandardCharsets.UTF_8);
  }

  private static Map<String, String> query(String rawQuery) {
    Map<String, String> map = new HashMap<>();
    if (rawQuery != null) {
      for (String pair : rawQuery.split("&")) {
        int equals = pair.indexOf('=');
        if (equals > 0) {
          map.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
              URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
      }
    }
    return map;
  }

  private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(code, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
