package stub.backend;

import com.business.so.ClassUnits;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

/**
 * Stands in for the app's HTTP backend, which can't be had. Listens on port 80 of the address
 * the host name api.freight.example resolves to (the hosts file given to the JVM), takes
 * POST /api?act=&lt;action&gt; with the form field "json" (or a multipart body), and answers JSON
 * from the state Backend keeps. GET /img/&lt;name&gt; serves uploaded photos; GET /stub?q=... lets
 * tests and people read what a real backend would send elsewhere (SMS codes, pushes) or keep for
 * its staff (feedback), decide a profile review as the backend's staff would, and reset the state
 * to the seed. Only a test's own confirmPayment, in this JVM, reports a payment paid.
 */
public final class BackendStub {
    static final String HOST = "api.freight.example";
    /** Set once the server runs: Robolectric may load this class once per sandbox, the port once per JVM. */
    private static final String STARTED = "stub.backend.started";
    /** The payment notice (a Predicate on the order code), kept where every sandbox of this JVM finds it. */
    private static final String PAID = "stub.backend.paid";
    /** Actions whose json value went through ClassUnits.encode. */
    private static final List<String> ENCRYPTED = Arrays.asList("login", "register", "rePassword",
            "findPassword", "withdraw", "postCardOrder", "payCardOrder");

    private BackendStub() {
    }

    /** Starts the stand-in, once per JVM. */
    public static void start() throws IOException {
        synchronized (System.class) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            AtomicReference<Backend> backend = new AtomicReference<>(new Backend("http://" + HOST));
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), 80), 0);
            server.createContext("/api", ex -> {
                String out;
                try {
                    out = api(backend.get(), ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    out = "{\"code\":\"1001\",\"msg\":\"请求有误\"}";
                }
                answer(ex, out);
            });
            server.createContext("/img/", ex -> image(backend.get(), ex));
            server.createContext("/stub", ex -> answer(ex, control(backend, ex)));
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            System.getProperties().put(PAID, (Predicate<String>) code -> backend.get().paid(code));
            System.setProperty(STARTED, "true");
            System.out.println("[backend] listening on " + server.getAddress());
        }
    }

    /** Puts the state back to the seed (seed.json), for a test that needs it from the start. */
    public static void reset() throws IOException {
        ask("q=reset");
    }

    /** The SMS code last issued for this mobile (getSmsCode), or "". */
    public static String smsCode(String mobile) throws IOException {
        return ask("q=sms&mobile=" + mobile);
    }

    /** The code last issued for this cargo's next stop (when it became next, or by sendArriveCode), or "". */
    public static String arriveCode(String cargoId) throws IOException {
        return ask("q=arrive&cargoId=" + cargoId);
    }

    /** The last push the backend would send: {"account": mobile, "payload": text}, or null. */
    public static JsonObject lastPush() throws IOException {
        String text = ask("q=push");
        return text.isEmpty() ? null : JsonParser.parseString(text).getAsJsonObject();
    }

    /** What the payment provider would report: the recharge order with this code is paid. */
    @SuppressWarnings("unchecked")
    public static boolean confirmPayment(String orderCode) throws IOException {
        start();
        return ((Predicate<String>) System.getProperties().get(PAID)).test(orderCode);
    }

    /** The feedback received last: {"uid", "content", "img" (the photo's URL or ""), "indate"}, or null. */
    public static JsonObject lastFeedback() throws IOException {
        String text = ask("q=feedback");
        return text.isEmpty() ? null : JsonParser.parseString(text).getAsJsonObject();
    }

    /** What the backend's staff would decide on a driver's profile: chkStatus 0 review, 1 passed, 2 refused. */
    public static boolean review(String mobile, String chkStatus, String chkMsg) throws IOException {
        return "ok".equals(ask("q=review&mobile=" + mobile + "&chkStatus=" + chkStatus + "&chkMsg="
                + URLEncoder.encode(chkMsg, "UTF-8")));
    }

    private static String ask(String query) throws IOException {
        start();
        URL url = new URL("http://" + InetAddress.getByName(HOST).getHostAddress() + "/stub?" + query);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }

    /** Runs the stand-in on its own until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private static String api(Backend backend, HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        String action = query == null ? "" : query.substring(query.lastIndexOf('=', endOfAction(query)) + 1,
                endOfAction(query)).trim();
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, Object> fields = type != null && type.startsWith("multipart/form-data")
                ? multipart(body, type.substring(type.indexOf("boundary=") + 9)) : form(body);
        String json = fields.get("json") instanceof byte[] ? new String((byte[]) fields.get("json"),
                StandardCharsets.UTF_8) : (String) fields.getOrDefault("json", "{}");
        if (ENCRYPTED.contains(action)) {
            json = ClassUnits.decode(json);
        }
        if (json != null && !json.trim().startsWith("{")) {
            json = URLDecoder.decode(json, "GBK");
        }
        JsonObject in = json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
        JsonObject out = backend.handle(action, in, (String) fields.get("filename"), (byte[]) fields.get("file"));
        System.out.println("[backend] " + action + " " + in + " -> " + (out == null ? "unknown"
                : Backend.s(out, "code") + " " + Backend.s(out, "msg")));
        return out == null ? null : out.toString();
    }

    /** The action ends at the first "&" after the last "=" that precedes it ("...=getCargoList&json="). */
    private static int endOfAction(String query) {
        int amp = query.indexOf('&');
        return amp < 0 ? query.length() : amp;
    }

    private static Map<String, Object> form(byte[] body) throws IOException {
        Map<String, Object> fields = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    /** Parts "json" and "file" of a multipart body; the file's name goes under "filename". */
    private static Map<String, Object> multipart(byte[] body, String boundary) {
        Map<String, Object> fields = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            fields.put(name, Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            if (attribute(headers, "filename") != null) {
                fields.put("filename", attribute(headers, "filename"));
            }
            start = next;
        }
        return fields;
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        return at < 0 ? null : headers.substring(at + name.length() + 3, headers.indexOf('"', at + name.length() + 3));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String control(AtomicReference<Backend> backend, HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        Map<String, Object> q = form((query == null ? "" : query).getBytes(StandardCharsets.ISO_8859_1));
        if ("reset".equals(q.get("q"))) {
            backend.set(new Backend("http://" + HOST));
            return "ok";
        }
        String answer = backend.get().control((String) q.get("q"), q);
        return answer == null ? "" : answer;
    }

    private static void image(Backend backend, HttpExchange ex) throws IOException {
        byte[] data = backend.image(ex.getRequestURI().getPath().substring("/img/".length()));
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
        }
        ex.close();
    }

    private static void answer(HttpExchange ex, String text) throws IOException {
        byte[] data = (text == null ? "{\"code\":\"1001\",\"msg\":\"未知接口\"}" : text)
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(text == null ? 404 : 200, data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }
}
