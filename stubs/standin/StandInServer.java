/*
 * Stand-in for the app's own server and for the top-songs server the code names: one small HTTP
 * server on this machine, answering from the data files in stubs/data. "$BASE" in a data file
 * becomes this server's address. The device check (apidev.php) is a licence check: it is always
 * refused. The app's addresses point here through AppConfig, the top-songs host through the
 * hosts file that the build hands the JVM (stubs/hosts); that URL has no port, so port 80.
 * A .wav under stream/ is sent as a live station sends it: its sound again and again, for up to
 * ten minutes of audio or until the player hangs up.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final int APP_PORT = 8090;
    public static final int TOP_SONGS_PORT = 80;
    public static final String BASE = "http://localhost:" + APP_PORT;

    private static final int LIVE_REPEATS = 300;
    private static final File DATA = new File(System.getProperty("standin.data", "stubs/data"));
    private static HttpServer appServer;
    private static HttpServer topSongsServer;

    private StandInServer() {
    }

    /** Starts both listeners once; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (appServer != null) {
            return;
        }
        appServer = listen(APP_PORT);
        topSongsServer = listen(TOP_SONGS_PORT);
    }

    private static HttpServer listen(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StandInServer::handle);
        // a live stream holds its thread while it plays
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = query(uri.getRawQuery());
        String path = uri.getPath();
        try {
            if (path.equals("/apidev.php")) {
                json(exchange, 200, "{\"success\":false,\"message\":\"This device has no licence for the app.\"}");
            } else if (path.equals("/index.php/endpoint/channel/getall/")) {
                json(exchange, 200, read("channels.json"));
            } else if (path.equals("/index.php/endpoint/category/getall/")) {
                json(exchange, 200, read("categories.json"));
            } else if (path.equals("/index.php/endpoint/radio/getall/")) {
                json(exchange, 200, radiosOf(query.get("id")));
            } else if (path.equals("/topsongs.php")) {
                json(exchange, 200, read("topsongs.json"));
            } else if (path.startsWith("/images/") || path.startsWith("/stream/")) {
                file(exchange, new File(DATA, path.substring(1)));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** The radios of one category: radios.json holds an object of lists keyed by category id. */
    private static String radiosOf(String categoryId) throws IOException {
        JsonElement radios = new JsonParser().parse(read("radios.json")).getAsJsonObject().get(String.valueOf(categoryId));
        return radios == null ? "[]" : radios.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    out.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return out;
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8)
                .replace("$BASE", BASE);
    }

    private static void json(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void file(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getName();
        if (name.endsWith(".wav") && file.getParentFile().getName().equals("stream")) {
            live(exchange, Files.readAllBytes(file.toPath()));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        send(exchange, 200, type, Files.readAllBytes(file.toPath()));
    }

    /** The WAV header once, with no end given, then the sound over and over. */
    private static void live(HttpExchange exchange, byte[] wav) throws IOException {
        final int header = 44;
        for (int i = 40; i < header; i++) {
            wav[i] = (byte) 0xFF;
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(wav, 0, header);
            for (int i = 0; i < LIVE_REPEATS; i++) {
                out.write(wav, header, wav.length - header);
            }
        } catch (IOException hungUp) {
            // the player closed the stream
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
