// Stand-in for the app's backend server, which can't be had: a small HTTP server on
// 127.0.0.1:18080 answering the paths and forms the app sends, in the format its interceptors read
// (ResponseInterceptor: AES `data` for ApiPaths.apiPathList, `objKey` signature for the auth paths,
// plain code/msg/obj otherwise). Keys and salts are the app's string resources.
//
// Chart hook: a class stubs.backend.QimenCharts (public no-arg constructor) with
//   public JsonElement handle(String path, Map<String, String> form, BackendState state)
// is found by reflection. It gets every request no endpoint here answers: path without the leading
// "/" ("" for the blank-URL posts of the result screens), form = query and form pairs in the order
// sent, the n-th blank key's value under "#n" ("#1", "#2", ...). It returns the obj to send
// (code 200), null when the request is not its own, or throws IllegalArgumentException whose
// message goes back as msg with code 0. It stores records with state.addRecord(...).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BackendServer {
    public static final int PORT = 18080;
    static final String APP_ID = "YOUR_APP_ID";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final List<String> PRIMARY = Arrays.asList("api/baZi/getBaZiOnToday", "api/baZi/getBaZiVellaVex",
            "api/baZi/getDaYunLiuNianOnNew", "api/baZi/getDaYunLiuMonthOnNew", "api/baZi/getDaYunLiuDayOnNew",
            "api/baZi/getDaYunLiuHourOnNew", "api/baZi/getPerpetualCalendarByToday",
            "api/baZi/getPerpetualCalendarHourList", "api/baZi/getAuspiciousDay", "api/baZi/getAuspiciousDayList",
            "api/baZi/getEcliptic", "api/baZi/getFourPillars", "api/baZi/getWuYunLiuQi", "api/baZi/getDateOnSiZhu",
            "api/baZi/getVellaVexReportOnDataType", "api/baZi/getUserHePan", "api/baZi/createHePanDataOnNew",
            "api/baZi/getUserPerpetualCalendar", "api/baZi/getAncientBooksData", "api/baZi/getBaZiCelebrityVellaVex",
            "api/baZi/getBaZiOpinion", "api/baZi/getBaZiCelebrityOpinion", "api/baZi/getBoosCatalogue",
            "api/baZi/getBoosData", "api/baZi/reUpdateVellaVexReportOnDataType", "api/baZi/getVellaVexDaYun",
            "api/dunJia/createDunJiaVellaVex", "api/dunJia/getDunJiaVellaVex", "api/dunJia/getDunJiaZhiRunVellaVex",
            "api/dunJia/getDunJiaYingPan", "api/dunJia/getDunJia/details", "api/dunJia/getDunJiaYingPanDaYun",
            "api/dunJia/getDunJiaDaYunPan");
    static final List<String> AUTH = Arrays.asList("api/doLoginOnNew", "api/doRegisterOnNew", "api/updatePswOnNew",
            "api/userIsVip", "api/appIsRenew", "api/userIsPay");

    final BackendState state = new BackendState();
    final String baseUrl;
    private final String aesKey, saltA, saltB, saltC;
    private Object charts;
    private Method chartsHandle;
    private HttpServer http;

    public BackendServer() {
        Map<String, String> s = readStrings(new File("src/main/res/values/strings.xml"));
        baseUrl = s.get("base_url");
        aesKey = s.get("aes_key_prefix") + APP_ID;
        saltC = s.get("sign_salt_c").replace("@", "%") + APP_ID;
        saltB = s.get("sign_salt_b").replace("%", "&") + APP_ID;
        saltA = s.get("sign_salt_a").replace("%", "#") + APP_ID;
        try {
            Class<?> c = Class.forName("stubs.backend.QimenCharts");
            charts = c.getConstructor().newInstance();
            chartsHandle = c.getMethod("handle", String.class, Map.class, BackendState.class);
        } catch (ReflectiveOperationException e) {
            charts = null;
        }
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public BackendState state() {
        return state;
    }

    /** A test's own call: the user becomes a permanent VIP. No request of the app can do this. */
    public void makeVip(String userId) {
        setVip(userId, true);
    }

    /** A test's own call: the VIP prices answer this isOpen (nonzero: a gated tap opens the compact paywall). */
    public void setVipPayOpen(int isOpen) {
        state.vipPayOpen = isOpen;
    }

    /** A test's own call: the backend no longer confirms the user's VIP. */
    public void endVip(String userId) {
        setVip(userId, false);
    }

    private void setVip(String userId, boolean vip) {
        synchronized (state) {
            BackendState.User u = state.user(userId);
            u.vip = vip;
            u.vipType = vip ? "0" : "";
        }
    }

    static Map<String, String> readStrings(File file) {
        Map<String, String> map = new HashMap<>();
        try {
            NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                    .getElementsByTagName("string");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                String v = e.getTextContent().trim();
                if (v.length() > 1 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                map.put(e.getAttribute("name"), v.replaceAll("\\\\(.)", "$1"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("can't read " + file, e);
        }
        return map;
    }

    private void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getRawPath().substring(1);
            String query = ex.getRequestURI().getRawQuery();
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(query, form);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            if (path.startsWith("page/")) {
                type = path.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
                out = Services.page(path.substring(5));
            } else {
                JsonObject reply;
                try {
                    reply = route(path, form);
                } catch (IllegalArgumentException e) {
                    reply = fail(0, e.getMessage());
                }
                String url = query == null ? path : path + "?" + query;
                out = GSON.toJson(wrap(url, reply)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static void parseForm(String s, Map<String, String> form) {
        if (s == null || s.isEmpty()) return;
        int blank = 0;
        for (String k : form.keySet()) if (k.startsWith("#")) blank++;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            form.put(k.isEmpty() ? "#" + ++blank : k, v);
        }
    }

    /** Moves obj into the encrypted or signed `data` where the app's interceptor expects it. */
    private JsonObject wrap(String url, JsonObject reply) throws Exception {
        if (reply.get("code").getAsInt() != 200 || !reply.has("obj")) return reply;
        if (PRIMARY.contains(url)) {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] enc = cipher.doFinal(GSON.toJson(reply.remove("obj")).getBytes(StandardCharsets.UTF_8));
            reply.addProperty("data", Base64.getEncoder().encodeToString(enc));
        } else if (AUTH.contains(url)) {
            String data = GSON.toJson(reply.remove("obj"));
            reply.addProperty("data", data);
            reply.addProperty("objKey", sign(data));
        }
        return reply;
    }

    String sign(String data) {
        return md5(md5(md5(data + saltC) + saltB) + saltA);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject ok(JsonElement obj) {
        JsonObject o = fail(200, "success");
        o.add("obj", obj);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private JsonObject route(String path, Map<String, String> f) throws Exception {
        JsonObject reply = Services.answer(this, path, f);
        if (reply == null) reply = CalendarApi.answer(path, f);
        if (reply != null) return reply;
        if (charts != null) {
            try {
                JsonElement obj = (JsonElement) chartsHandle.invoke(charts, path, f, state);
                if (obj != null) return ok(obj);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof IllegalArgumentException) throw (IllegalArgumentException) e.getCause();
                throw e;
            }
        }
        return fail(404, "no such path: " + path);
    }

    static JsonArray page(List<JsonObject> all, Map<String, String> f, JsonObject reply) {
        int limit = Math.max(1, num(f.get("limit"), 15)), page = Math.max(1, num(f.get("page"), 1));
        JsonArray arr = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) arr.add(all.get(i));
        reply.addProperty("count", all.size());
        reply.addProperty("pageCount", (all.size() + limit - 1) / limit);
        return arr;
    }

    static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }
}
