// Stand-in for the outside web pages that the tai.mengzhu.circle screens fetch, which can't be had:
// www.laohuangli.net (a day's almanac), www.buyiju.com (name, birthday and zodiac matching) and
// cm.k366.com (name test); also api.netease.im's SMS code call (NeteaseSms). An HTTPS server on
// 127.0.0.1:443 answers in the markup the screens' jsoup parsers read, computed from the request:
// the almanac by cn.6tail lunar, matching by the zodiac (六合/三合/六冲/六害) and star-sign element rules,
// scores from the posted names' characters.
// The JVM finds it under the real host names through surefire's argLine: jdk.net.hosts.file
// (web-pages.hosts) and javax.net.ssl.trustStore (web-pages.p12, also the server's key store).
package stubs.backend;

import com.nlf.calendar.I18n;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class WebPagesServer {
    public static final int PORT = 443;
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Pattern ALMANAC = Pattern.compile("/(\\d+)/\\1-(\\d+)-(\\d+)\\.html");
    private static final String ZODIAC = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    private static final List<String> FIRE = Arrays.asList("白羊", "狮子", "射手"), EARTH = Arrays.asList("金牛", "处女", "摩羯"),
            AIR = Arrays.asList("双子", "天秤", "水瓶"), WATER = Arrays.asList("巨蟹", "天蝎", "双鱼");
    private HttpsServer https;

    public void start() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/backend/web-pages.p12")) {
            store.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        // Another checkout's test run on this machine may hold the port for a moment: wait for it.
        for (int tries = 0; https == null; tries++) {
            try {
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (BindException e) {
                if (tries == 300) throw e;
                Thread.sleep(100);
            }
        }
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::handle);
        https.start();
    }

    public void stop() {
        https.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        Matcher day = ALMANAC.matcher(path);
        String page = null, type = "text/html; charset=utf-8";
        if (host.equals("www.laohuangli.net") && day.matches()) {
            page = almanac(Integer.parseInt(day.group(1)), Integer.parseInt(day.group(2)), Integer.parseInt(day.group(3)));
        } else if (host.equals("www.buyiju.com") && path.equals("/peidui/xmpd.php")) {
            page = content(names(form.get("cname1"), form.get("cname2")));
        } else if (host.equals("www.buyiju.com") && path.equals("/birth/srpd.php")) {
            page = content(birthdays(form.get("m1"), form.get("d1"), form.get("m2"), form.get("d2")));
        } else if (host.equals("www.buyiju.com") && path.equals("/peidui/sxpd.php")) {
            page = content(zodiacs(form.get("sx1"), form.get("sx2")));
        } else if (host.equals("cm.k366.com") && path.equals("/")) {
            String name = form.getOrDefault("xingming", "");
            page = "<html><body><div class=\"box-result\">" + p("姓名：" + name + "（" + name.length() + "字）")
                    + p("姓名评分：" + score(name) + "分") + p(verdict(score(name))) + "</div></body></html>";
        } else if (host.equals("api.netease.im") && path.equals("/sms/sendcode.action")) {
            page = NeteaseSms.sendCode(form);
            type = "application/json; charset=utf-8";
        }
        byte[] body = (page == null ? "<html><body>404</body></html>" : page).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(page == null ? 404 : 200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String almanac(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        String[] info = {lunar.getYearInGanZhi() + "年", "属" + lunar.getYearShengXiao(), lunar.getMonthInGanZhi() + "月",
                lunar.getDayInGanZhi() + "日", lunar.getDayNaYin(), lunar.getXiu() + "宿",
                "冲" + lunar.getDayChongDesc() + "煞" + lunar.getDaySha()};
        StringBuilder html = new StringBuilder("<html><body><table><tbody><tr><td class=\"tr-p0\">");
        for (String s : info) html.append("<span>").append(s).append("</span>");
        html.append("</td></tr></tbody></table><div class=\"table-three-div\"><p class=\"t-center\">");
        for (String s : lunar.getDayYi()) html.append("<span>").append(s).append("</span>");
        html.append("</p><p class=\"t-center\">");
        for (String s : lunar.getDayJi()) html.append("<span>").append(s).append("</span>");
        return html.append("</p></div></body></html>").toString();
    }

    private static String[] names(String boy, String girl) {
        int score = score(boy + girl);
        return new String[]{"男方：" + boy + "，女方：" + girl, "姓名配对指数：" + score + "分", verdict(score)};
    }

    private static String[] birthdays(String m1, String d1, String m2, String d2) {
        I18n.init(); // the library's names (Solar's star signs too) load with I18n, which Solar alone never touches
        try {
            String a = Solar.fromYmd(2000, Integer.parseInt(m1), Integer.parseInt(d1)).getXingZuo();
            String b = Solar.fromYmd(2000, Integer.parseInt(m2), Integer.parseInt(d2)).getXingZuo();
            List<String> ea = element(a), eb = element(b);
            String result = ea == eb ? "同属" + name(ea) + "星座，性情相投，非常合拍"
                    : (ea == FIRE || ea == AIR) == (eb == FIRE || eb == AIR) ? name(ea) + "与" + name(eb) + "相生，比较合拍"
                    : name(ea) + "与" + name(eb) + "相克，需要多多磨合";
            return new String[]{"男生生日：" + m1 + "月" + d1 + "日，" + a + "座", "女生生日：" + m2 + "月" + d2 + "日，" + b + "座", result};
        } catch (RuntimeException e) {
            return new String[]{"日期有误，请重新输入"};
        }
    }

    private static List<String> element(String sign) {
        return FIRE.contains(sign) ? FIRE : EARTH.contains(sign) ? EARTH : AIR.contains(sign) ? AIR : WATER;
    }

    private static String name(List<String> element) {
        return element == FIRE ? "火象" : element == EARTH ? "土象" : element == AIR ? "风象" : "水象";
    }

    private static String[] zodiacs(String boy, String girl) {
        int a = ZODIAC.indexOf(boy), b = ZODIAC.indexOf(girl);
        if (boy == null || girl == null || boy.length() != 1 || girl.length() != 1 || a < 0 || b < 0) {
            return new String[]{"请选择正确的生肖"};
        }
        String result = a == b ? "同属" + boy + "，性情相近，中等婚配"
                : (a + b) % 12 == 1 ? boy + girl + "六合，上等婚配"
                : (a - b) % 4 == 0 ? boy + girl + "三合，上等婚配"
                : Math.abs(a - b) == 6 ? boy + girl + "相冲，下等婚配"
                : (a + b) % 12 == 7 ? boy + girl + "相害，中下等婚配" : boy + girl + "无冲无合，中等婚配";
        return new String[]{"男生肖：" + boy + "，女生肖：" + girl, result};
    }

    private static int score(String text) {
        return 60 + text.codePoints().sum() % 41;
    }

    private static String verdict(int score) {
        return score >= 90 ? "大吉" : score >= 80 ? "吉" : score >= 70 ? "中吉" : "平";
    }

    private static String content(String[] lines) {
        StringBuilder html = new StringBuilder("<html><body><div class=\"content\">");
        for (String line : lines) html.append(p(line));
        return html.append("</div></body></html>").toString();
    }

    private static String p(String text) {
        return "<p>" + text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</p>";
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
