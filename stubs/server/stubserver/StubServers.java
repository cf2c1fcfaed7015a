// Stand-ins for the two servers the app talks to, which can't be had here: the version server
// (POST /checkAppVersion) and the SMS code server (POST /sendCode, /verifyCode; it sends no SMS but
// prints the code it made). One HTTP server on 127.0.0.1, port from the first argument (0: any free port).
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

public class StubServers {
    /** The latest release of each app and channel: version, title, description, download address, colour, image. */
    static final Map<String, String[]> RELEASES = new HashMap<>();
    /** The last code made for each phone. */
    public static final Map<String, String> CODES = new ConcurrentHashMap<>();

    static {
        RELEASES.put("com.quanmin.changba/oppo", new String[]{"1.0.2", "发现新版本 1.0.2", "新增约唱匹配，修复录音问题",
                "https://download.update-check.example/app-1.0.2.apk", "#3D8BFF",
                "http://files.app-assets.example/pack/upload/100-3/15644767930296728.png"});
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/checkAppVersion", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = readForm(exchange);
                String[] release = RELEASES.get(form.get("app_name") + "/" + form.get("app_channel"));
                Map<String, Object> answer = new HashMap<>();
                if (release == null || form.get("app_version") == null) {
                    answer.put("code", 1001);
                    answer.put("msg", "未知的应用或渠道");
                } else {
                    Map<String, String> data = new HashMap<>();
                    data.put("title", release[1]);
                    data.put("description", release[2]);
                    data.put("app_download_url", release[3]);
                    data.put("color", release[4]);
                    data.put("background_image", release[5]);
                    data.put("app_channel_status", isOlder(form.get("app_version"), release[0]) ? "2" : "1");
                    answer.put("code", 1000);
                    answer.put("data", data);
                }
                reply(exchange, answer);
            }
        });
        server.createContext("/sendCode", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String phone = readForm(exchange).get("phone");
                String code = String.format("%06d", new Random().nextInt(1000000));
                CODES.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                reply(exchange, result(0, "验证码已发送"));
            }
        });
        server.createContext("/verifyCode", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = readForm(exchange);
                String code = CODES.get(form.get("phone"));
                if (code != null && code.equals(form.get("code"))) {
                    CODES.remove(form.get("phone"));
                    reply(exchange, result(0, "验证成功"));
                } else {
                    reply(exchange, result(1008, "验证码错误"));
                }
            }
        });
        server.start();
        return server;
    }

    static boolean isOlder(String version, String latest) {
        String[] a = version.split("\\.");
        String[] b = latest.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static Map<String, Object> result(int code, String msg) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, Map<String, Object> answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("Stand-in servers on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
