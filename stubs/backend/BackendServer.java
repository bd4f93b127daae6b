/*
 * Serves the app's endpoints over HTTP from data loaded out of backend-data.json and kept in
 * memory. Each request is routed by path inside one synchronized handle, so requests are answered
 * one at a time. Every answer is JSON with code, success, msg and data, sent with HTTP status 200
 * even for failures, and an exception while handling becomes a code-500 answer. Each sendSms
 * replaces the code held for the driver's phone, and a successful card submit removes it. Uploads
 * are kept in memory and served back at their /files/ links, loading and unloading copy named
 * request fields onto the order, and reset restores the file's data and clears codes and uploads.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the freight platform's server, which can't be had here: each endpoint the app
 * calls, working on the data of backend-data.json (kept in memory). Answers are
 * {code, success, msg, data}. Run: java backend.BackendServer PORT, then point the app at it with
 * -Dhuoyuanbao.server=http://127.0.0.1:PORT.
 */
public class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject data;

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + server.getPort());
    }

    public BackendServer(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, fail(500, String.valueOf(e)));
            }
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Back to the data file's state. */
    public synchronized void reset() {
        InputStream in = BackendServer.class.getResourceAsStream("backend-data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        smsCodes.clear();
        files.clear();
    }

    /** The last code texted to this phone, as its owner would read it. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        if (path.startsWith("/files/") && files.containsKey(path)) {
            write(exchange, files.get(path));
            return;
        }
        switch (path) {
            case "/api/httx-driver/mobile/driver/bankcard/detail":
                send(exchange, ok(data.get("bankCard")));
                break;
            case "/api/httx-driver/mobile/driver/getDriverPhone":
                send(exchange, ok(data.get("driverPhone")));
                break;
            case "/api/httx-tripartite/sendSms/getAliSms_bankAccount":
                send(exchange, sendSms(query.get("phone")));
                break;
            case "/api/httx-driver/mobile/driver/bankcard/submit":
                send(exchange, submitCard(json(exchange)));
                break;
            case "/api/httx-system/dict-biz/dictionary":
                JsonElement dictionary = data.getAsJsonObject("dictionaries").get(query.get("code"));
                send(exchange, ok(dictionary == null ? new JsonArray() : dictionary));
                break;
            case "/api/app-driver/mobile/driver/transport/detail":
                send(exchange, ok(order(query.get("id"))));
                break;
            case "/api/app-driver/mobile/driver/transport/loading":
                send(exchange, store(json(exchange), "despatchActual", "despatchActualTime", "despatchAttach",
                        "sendLongitude", "sendLatitude", "driverLocation"));
                break;
            case "/api/app-driver/mobile/driver/transport/unloading":
                send(exchange, store(json(exchange), "goodsReceipt", "goodsReceiptTime", "receiptAttach",
                        "receiveLongitude", "receiveLatitude", "driverLocation", "weightNo", "operator",
                        "roughWeight", "tare"));
                break;
            case "/api/app-resource/oss/endpoint/put-file":
                send(exchange, putFile(exchange, host));
                break;
            case "/api/app-open/properties/getPassCarrierId":
                send(exchange, ok(data.get("weighCarrierIds")));
                break;
            default:
                send(exchange, fail(404, "no such endpoint: " + path));
        }
    }

    private JsonObject sendSms(String phone) {
        if (phone == null || !phone.equals(data.get("driverPhone").getAsString())) {
            return fail(400, "该手机号不是司机的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        JsonObject answer = ok(JsonNull.INSTANCE); // the code goes to the phone only
        answer.addProperty("msg", "验证码已发送");
        return answer;
    }

    private JsonObject submitCard(JsonObject card) {
        String phone = data.get("driverPhone").getAsString();
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(text(card, "smsCode"))) return fail(400, "验证码错误或已失效");
        if (text(card, "bankAccount") == null || text(card, "owner") == null) return fail(400, "银行卡号和持卡人不能为空");
        smsCodes.remove(phone);
        JsonElement old = data.get("bankCard");
        card.addProperty("id", old.isJsonObject() ? old.getAsJsonObject().get("id").getAsString() : "1");
        card.remove("smsCode");
        data.add("bankCard", card);
        return ok(JsonNull.INSTANCE);
    }

    /** Copies the named fields of the request onto the order; weights are kept as numbers. */
    private JsonObject store(JsonObject request, String... fields) {
        JsonObject order = order(text(request, "id"));
        if (order == null) return fail(400, "运单不存在");
        for (String field : fields) {
            JsonElement value = request.get(field);
            if (field.equals("roughWeight") || field.equals("tare")) {
                String number = text(request, field);
                value = number == null ? JsonNull.INSTANCE : GSON.toJsonTree(Double.parseDouble(number));
            }
            order.add(field, value == null ? JsonNull.INSTANCE : value);
        }
        return ok(JsonNull.INSTANCE);
    }

    private JsonObject putFile(HttpExchange exchange, String host) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return fail(400, "需要 multipart 文件");
        byte[] body = readAll(exchange.getRequestBody());
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(boundary); start >= 0; ) {
            int next = text.indexOf(boundary, start + boundary.length());
            if (next < 0) break;
            int headerEnd = text.indexOf("\r\n\r\n", start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            if (headers.contains("name=\"file\"")) {
                int nameAt = headers.indexOf("filename=\"");
                String name = nameAt < 0 ? "file" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                String id = String.valueOf(files.size() + 1);
                String link = "/files/" + id + "/" + name;
                byte[] bytes = new byte[next - 2 - (headerEnd + 4)];
                System.arraycopy(body, headerEnd + 4, bytes, 0, bytes.length);
                files.put(link, bytes);
                JsonObject file = new JsonObject();
                file.addProperty("link", host + link);
                file.addProperty("attachId", id);
                file.addProperty("domain", host);
                file.addProperty("name", link.substring(1));
                file.addProperty("originalName", name);
                return ok(file);
            }
            start = next;
        }
        return fail(400, "缺少文件");
    }

    private JsonObject order(String id) {
        for (JsonElement order : data.getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("id").getAsString().equals(id)) return order.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? null : value.getAsString();
    }

    private static JsonObject json(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private static JsonObject ok(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("success", true);
        answer.addProperty("msg", "操作成功");
        answer.add("data", value == null ? JsonNull.INSTANCE : value);
        return answer;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("success", false);
        answer.addProperty("msg", msg);
        answer.add("data", JsonNull.INSTANCE);
        return answer;
    }

    private static void send(HttpExchange exchange, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        write(exchange, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
