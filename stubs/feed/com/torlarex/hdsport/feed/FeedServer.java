// Stand-in for the app's feed server (https://www.sportsfeed.example/app/), which can't be had here:
// a small server on loopback that serves the six endpoints of api/Api.kt from feed.json over TLS,
// filtering each table by the query parameter it is given. The category list is this one app's.
// The app reaches it as through a web proxy: port() answers CONNECT for the feed's host, ends the
// TLS there and passes the requests on to an HTTP server. The certificate, for that host, is made
// once with the JDK's keytool, and trustStore() holds it for the client.
package com.torlarex.hdsport.feed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class FeedServer {
  public static final String HOST = "www.sportsfeed.example";
  public static final String PASSWORD = "feed-stand-in";
  private static File keyStore;

  private final JsonObject tables;
  private final SSLContext tls;
  private final HttpServer server;
  private final ServerSocket proxy;

  public FeedServer() throws IOException, GeneralSecurityException, InterruptedException {
    try (Reader in = new InputStreamReader(
        FeedServer.class.getResourceAsStream("/feed.json"), StandardCharsets.UTF_8)) {
      tables = JsonParser.parseReader(in).getAsJsonObject();
    }
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(trustStore())) {
      keys.load(in, PASSWORD.toCharArray());
    }
    KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    keyManagers.init(keys, PASSWORD.toCharArray());
    tls = SSLContext.getInstance("TLS");
    tls.init(keyManagers.getKeyManagers(), null, null);
    InetAddress loopback = InetAddress.getLoopbackAddress();
    server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
    server.createContext("/", this::handle);
    server.start();
    proxy = new ServerSocket(0, 50, loopback);
    Thread accept = new Thread(this::accept, "feed proxy");
    accept.setDaemon(true);
    accept.start();
  }

  /** The PKCS12 file with the feed's key and certificate, made on first use. */
  public static synchronized File trustStore() throws IOException, InterruptedException {
    if (keyStore == null) {
      File file = new File(Files.createTempDirectory("feed").toFile(), "feed.p12");
      String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
      Process process = new ProcessBuilder(keytool, "-genkeypair", "-keystore", file.getPath(),
          "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "feed", "-keyalg", "RSA",
          "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-validity", "7")
          .redirectErrorStream(true).start();
      String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      if (process.waitFor() != 0) {
        throw new IOException("keytool failed: " + output);
      }
      keyStore = file;
    }
    return keyStore;
  }

  /** The proxy's port. */
  public int port() {
    return proxy.getLocalPort();
  }

  public void stop() throws IOException {
    proxy.close();
    server.stop(0);
  }

  private void accept() {
    while (true) {
      Socket client;
      try {
        client = proxy.accept();
      } catch (IOException closed) {
        return;
      }
      Thread tunnel = new Thread(() -> tunnel(client), "feed tunnel");
      tunnel.setDaemon(true);
      tunnel.start();
    }
  }

  /** Answers one CONNECT to the feed's host, then ends its TLS and passes it on to the server. */
  private void tunnel(Socket client) {
    try (client; Socket upstream = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
      InputStream in = client.getInputStream();
      ByteArrayOutputStream head = new ByteArrayOutputStream();
      while (!head.toString(StandardCharsets.US_ASCII).endsWith("\r\n\r\n")) {
        int b = in.read();
        if (b < 0) {
          return;
        }
        head.write(b);
      }
      boolean feed = head.toString(StandardCharsets.US_ASCII).startsWith("CONNECT " + HOST + ":443 ");
      client.getOutputStream().write((feed ? "HTTP/1.1 200 Connection established\r\n\r\n"
          : "HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
      if (!feed) {
        return;
      }
      SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, HOST, 443, true);
      secure.setUseClientMode(false);
      Thread back = new Thread(() -> pipe(upstream, secure), "feed tunnel back");
      back.setDaemon(true);
      back.start();
      pipe(secure, upstream);
      back.join();
    } catch (IOException | InterruptedException closed) {
      // The client or the server hung up.
    }
  }

  private static void pipe(Socket from, Socket to) {
    try {
      from.getInputStream().transferTo(to.getOutputStream());
      if (to instanceof SSLSocket) {
        to.close();
      } else {
        to.shutdownOutput();
      }
    } catch (IOException closed) {
      // The other side hung up.
    }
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
