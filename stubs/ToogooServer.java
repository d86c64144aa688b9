/*
 * Stand-in for the app's own server, which can't be had here. It answers POST /api from the
 * patients and records in stubs/patients.tsv and serves the PNG files in stubs/ by GET.
 * Start it from the project's root: java stubs/ToogooServer.java 8080
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class ToogooServer {

    private static final Path DIR = Path.of("stubs");

    /** Rows of patients.tsv: patient, person id, ID-card number, name; or record, person id, date, kind, item. */
    private final List<String[]> rows = new ArrayList<>();

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        ToogooServer stub = new ToogooServer();
        for (String line : Files.readAllLines(DIR.resolve("patients.tsv"))) {
            stub.rows.add(line.split("\t"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Serving on " + start(Integer.parseInt(args[0])).getAddress());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = DIR.resolve(path.substring(1));
        byte[] body;
        if ("POST".equals(exchange.getRequestMethod()) && "/api".equals(path)) {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = (pair + "=").split("=", -1);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            body = answer(form).getBytes(StandardCharsets.UTF_8);
        } else if (path.matches("/[\\w-]+\\.png") && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String answer(Map<String, String> form) {
        if (form.getOrDefault("token", "").isEmpty()) {
            return error("Please log in first");
        }
        String func = form.getOrDefault("func", "");
        if ("verifyIdentity".equals(func)) {
            for (String[] row : rows) {
                if ("patient".equals(row[0]) && row[2].equals(form.get("id_card"))) {
                    return ok(quote(row[1]));
                }
            }
            return error("No patient has this ID card number");
        }
        String personId = form.get("person_id");
        if (rows.stream().noneMatch(row -> "patient".equals(row[0]) && row[1].equals(personId))) {
            return error("Unknown person: " + personId);
        }
        List<String[]> records = new ArrayList<>();
        for (String[] row : rows) {
            if ("record".equals(row[0]) && row[1].equals(personId)) {
                records.add(row);
            }
        }
        if ("getMedicalFootprint".equals(func)) {
            return ok("{\"appointment_count\":" + count(records, "appointment")
                    + ",\"jiancha_count\":" + count(records, "jiancha")
                    + ",\"jianyan_count\":" + count(records, "jianyan") + "}");
        }
        if ("getHealthRecord".equals(func)) {
            StringJoiner list = new StringJoiner(",", "[", "]");
            for (String[] record : records) {
                list.add("{\"date\":" + quote(record[2]) + ",\"kind\":" + quote(record[3])
                        + ",\"item\":" + quote(record[4]) + "}");
            }
            return ok(list.toString());
        }
        return error("Unknown func: " + func);
    }

    private static long count(List<String[]> records, String kind) {
        return records.stream().filter(record -> kind.equals(record[3])).count();
    }

    private static String ok(String data) {
        return "{\"code\":0,\"data\":" + data + "}";
    }

    private static String error(String msg) {
        return "{\"code\":1,\"msg\":" + quote(msg) + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
