// Stand-in for the app's feed server (http://www.sportsfeed.example/app/), which can't be had here:
// a small HTTP server on loopback that serves the six endpoints of api/Api.kt from feed.json,
// filtering each table by the query parameter it is given. The category list is this one app's.
package com.torlarex.hdsport.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FeedServer {
  private final JsonObject tables;
  private final HttpServer server;

  public FeedServer() throws IOException {
    try (Reader in = new InputStreamReader(
        FeedServer.class.getResourceAsStream("/feed.json"), StandardCharsets.UTF_8)) {
      tables = JsonParser.parseReader(in).getAsJsonObject();
    }
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, String> query = new HashMap<>();
    String raw = exchange.getRequestURI().getRawQuery();
    if (raw != null) {
      for (String pair : raw.split("&")) {
        String[] kv = pair.split("=", 2);
        query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
      }
    }
    JsonArray rows;
    switch (exchange.getRequestURI().getPath()) {
      case "/app/get_category.php":
        rows = tables.getAsJsonArray("category");
        break;
      case "/app/get_subcategory.php":
        rows = filter("subcategory", "category", query.get("category"));
        break;
      case "/app/get_sports.php":
        rows = filter("sports", "category", query.get("category"));
        break;
      case "/app/get_cat_video.php":
        rows = filter("video", "catId", query.get("category"));
        break;
      case "/app/get_subcat_video.php":
        rows = filter("video", "subcatId", query.get("subcategory"));
        break;
      case "/app/get_tv.php":
        rows = filter("tv", "subcategory", query.get("subcategory"));
        break;
      default:
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
        return;
    }
    byte[] body = rows.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** The rows of a table whose column holds the given value. */
  private JsonArray filter(String table, String column, String value) {
    JsonArray rows = new JsonArray();
    for (JsonElement row : tables.getAsJsonArray(table)) {
      JsonElement cell = row.getAsJsonObject().get(column);
      if (cell != null && cell.getAsString().equals(value)) {
        rows.add(row);
      }
    }
    return rows;
  }
}
