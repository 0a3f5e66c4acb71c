/*
 * STAND-IN: plays the app's help and feedback server on loopback for runs and tests; it is not that
 * server. Under /api/ it serves the help data of stubs/server/help-data.json (help/update_times,
 * help/problems, help/devices, help/helps as JSON; "{server}" in it becomes this server's address),
 * the plain picture stubs/server/placeholder.png for every /img/ path, and answers a feedback POST (feedback.do, a form) with
 * {"code":"<feedback code>"}, 200 unless told otherwise. It prints each request it gets (also kept
 * in received()). The app finds it through its preference server_url ("http://127.0.0.1:<port>/api/").
 *
 * Start: java standin.server.HelpServer [port, default 18080]
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class HelpServer {
    private final List<String> received = new CopyOnWriteArrayList<String>();
    private final HttpServer http;
    private final JSONObject data;
    private volatile String feedbackCode = "200";
    private volatile String latestVersion;
    private volatile List<String> updateKeys = Arrays.asList("p", "d", "h");

    public HelpServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String server = "http://127.0.0.1:" + http.getAddress().getPort();
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/help-data.json")),
                StandardCharsets.UTF_8).replace("{server}", server));
        latestVersion = data.getString("latest_version");
        http.createContext("/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        HelpServer server = new HelpServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("help server stand-in on " + server.apiUrl() + "; Ctrl-C stops it");
    }

    /** The address the app's server_url preference takes. */
    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public List<String> received() {
        return received;
    }

    /** The code the next feedback posts are answered with. */
    public void answerFeedbackWith(String code) {
        feedbackCode = code;
    }

    /** The version name the update check answers from now on. */
    public void publishVersion(String version) {
        latestVersion = version;
    }

    /** The kinds whose update time the server gives ("p", "d", "h"); all three unless told. */
    public void giveUpdateTimesOf(String... keys) {
        updateKeys = Arrays.asList(keys);
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        String line = exchange.getRequestMethod() + " " + path;
        if (body.length > 0) {
            line += " " + URLDecoder.decode(new String(body, StandardCharsets.UTF_8), "UTF-8");
        }
        received.add(line);
        System.out.println("[help server] " + line);
        String type = "application/json; charset=utf-8";
        byte[] answer;
        if (path.equals("/api/help/update_times")) {
            JSONObject times = new JSONObject();
            for (String key : updateKeys) {
                times.put(key, data.getJSONObject("update_times").get(key));
            }
            answer = times.toJSONString().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/api/help/") && data.containsKey(path.substring(10))) {
            answer = data.getJSONArray(path.substring(10)).toJSONString().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/api/feedback.do") && exchange.getRequestMethod().equals("POST")) {
            answer = ("{\"code\":\"" + feedbackCode + "\"}\n").getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/api/update/latest")) {
            answer = ("{\"version\":\"" + latestVersion + "\"}").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/img/")) {
            type = "image/png";
            answer = Files.readAllBytes(Paths.get("stubs/server/placeholder.png"));
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
