// Stand-in for the mods posts server (a WordPress-style REST site that can't be had here).
// Serves GET <posts path> as the JSON list in data/posts.json and the media and mod files beside
// it; "${base}" in the data becomes the server's own address, so every URL is absolute. Paths
// under /download/ redirect to /files/, as download links often do.
package modserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ModServer {
  public static final String POSTS_PATH = "/wp-json/wp/v2/posts";

  /** Serves dataDir on 127.0.0.1:port until stopped. */
  public static HttpServer start(File dataDir, int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    String base = "http://127.0.0.1:" + port;
    server.createContext("/", exchange -> {
      String path = exchange.getRequestURI().getPath();
      if (path.equals(POSTS_PATH)) {
        String json = new String(Files.readAllBytes(new File(dataDir, "posts.json").toPath()), StandardCharsets.UTF_8);
        send(exchange, 200, "application/json", json.replace("${base}", base).getBytes(StandardCharsets.UTF_8));
      } else if (path.startsWith("/download/")) {
        exchange.getResponseHeaders().set("Location", base + "/files/" + path.substring("/download/".length()));
        send(exchange, 302, "text/plain", new byte[0]);
      } else {
        File file = new File(dataDir, path);
        if (path.contains("..") || !file.isFile()) {
          send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
          send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
        }
      }
    });
    server.start();
    return server;
  }

  private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
