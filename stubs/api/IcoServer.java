/*
 * Stand-in for the ICO web API, whose server is gone. From the project root:
 * java stubs/api/IcoServer.java PORT. GET /upcoming/, /live/ and /finished/ answer
 * {"ico":{"<list>":[...]}} with the ICOs of icos.tsv (its header names the JSON keys) whose start
 * and end times put them in that list now; GET /icon.png serves the icon each ICO names.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class IcoServer {

    static final Path DIR = Path.of("stubs/api");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> FINISHED_ONLY = Arrays.asList("coin_symbol", "price_usd", "all_time_roi");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", IcoServer::answer);
        server.start();
        System.out.println("ICO API stand-in on http://127.0.0.1:" + port + "/");
    }

    static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        if (path.equals("/icon.png")) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            body = Files.readAllBytes(DIR.resolve("icon.png"));
        } else if (path.matches("/(upcoming|live|finished)/")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            String icon = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icon.png";
            body = list(path.replace("/", ""), icon).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** The ICOs that are in the named list at the present time, in the JSON that the app reads. */
    static String list(String name, String icon) throws IOException {
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        List<String> lines = Files.readAllLines(DIR.resolve("icos.tsv"));
        String[] keys = lines.get(0).split("\t");
        StringJoiner icos = new StringJoiner(",");
        for (String line : lines.subList(1, lines.size())) {
            Map<String, String> ico = new LinkedHashMap<>();
            String[] values = line.split("\t");
            for (int i = 0; i < keys.length; i++) {
                ico.put(keys[i], values[i]);
            }
            String list = now.isBefore(LocalDateTime.parse(ico.get("start_time"), TIME)) ? "upcoming"
                    : now.isBefore(LocalDateTime.parse(ico.get("end_time"), TIME)) ? "live" : "finished";
            if (!list.equals(name)) {
                continue;
            }
            if (!list.equals("finished")) {
                ico.keySet().removeAll(FINISHED_ONLY);
            }
            ico.put("image", icon);
            StringJoiner json = new StringJoiner(",", "{", "}");
            ico.forEach((key, value) -> json.add(quote(key) + ":" + quote(value)));
            icos.add(json.toString());
        }
        return "{\"ico\":{" + quote(name) + ":[" + icos + "]}}";
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
