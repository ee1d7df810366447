// Stand-in for the account, switch, record, book, feedback, legal and VIP endpoints of the app's
// backend (which can't be had), and for the pages it serves. Billing answers unpaid: no request
// makes a user VIP (only a test's own BackendServer.makeVip call does).
// The pay flow's order (BasePayActivity, absent from the first commit): api/vip/createOrder
// (userId, productKey, payType "wxpay"/"alipay") -> obj {orderNo, orderUrl, status 0};
// api/vip/getOrderStatus -> data 0 (unpaid); api/userIsPay -> obj {isPay 0, isShowVipDown false}.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Services {
    static final int VERSION_CODE = 181;
    static final String[][] BOOKS = {
            {"烟波钓叟歌", "赵普", "奇门遁甲的总诀歌赋，讲阴阳二遁、三奇六仪与八门九星的布局。"},
            {"奇门遁甲统宗", "刘基", "汇集奇门遁甲的起局、格局与占断之法。"},
            {"御定奇门宝鉴", "清钦天监", "清代官修的奇门遁甲典籍，列各局盘式。"},
            {"奇门旨归", "佚名", "论奇门遁甲的用神、格局与吉凶判断。"},
            {"遁甲演义", "程道生", "明代阐述遁甲源流与起例的著作。"},
            {"黄帝阴符经", "佚名", "道家经典，奇门家多引以为源。"},
            {"渊海子平", "徐升", "子平八字的奠基之作，论十神、格局与神煞。"},
            {"三命通会", "万民英", "明代命理集大成之作，分论干支、纳音与格局。"},
            {"滴天髓", "京图", "以天干地支的生克制化论命的要诀。"},
            {"穷通宝鉴", "余春台", "按日干与生月论调候用神。"},
            {"子平真诠", "沈孝瞻", "以月令为纲论格局成败。"},
            {"神峰通考", "张楠", "明代命书，提出病药之说。"},
            {"星平会海", "霞阳水中龙", "合论星命与子平之学。"},
            {"玉照定真经", "郭璞", "古代禄命之书。"},
            {"李虚中命书", "李虚中", "以年月日论命的早期命书。"},
            {"协纪辨方书", "允禄", "清代官修选择之书，论宜忌与神煞。"},
            {"玉匣记", "许逊", "民间择吉、占验之书。"},
            {"六壬大全", "郭载騋", "大六壬的起课与断法汇编。"},
    };
    static final String[][] GOODS = {
            // productKey, name, vipType, price, original price, saving, selected, remark
            {"0", "永久会员", "0", "128", "298", "170", "1", "一次开通，长期使用"},
            {"1", "年度会员", "1", "68", "128", "60", "0", "365天会员权益"},
            {"2", "月度会员", "2", "18", "30", "12", "0", "30天会员权益"},
    };
    static final String[][] BENEFITS = {
            {"宫位详解", "查看奇门盘每一宫的星、门、神详解。"},
            {"流年推演", "从大运逐层推演流年、流月、流日与流时。"},
            {"不限次排盘", "四种排盘不限次数使用。"},
            {"记录保存", "排盘记录随账号保存，随时查看。"},
    };
    static final String[] DICT_TYPES = {"constellation_28", "yi_jing_64", "ba_zi_pai_pan_bao"};

    static JsonObject answer(BackendServer server, String path, Map<String, String> f) {
        BackendState st = server.state;
        String base = server.baseUrl;
        switch (path) {
            case "api/switch/getSwitchValueByParam":
                return switches(base);
            case "api/doRegisterOnNew":
                synchronized (st) {
                    if (st.findUser(need(f, "username")) != null) return BackendServer.fail(1, "账号已存在");
                    return BackendServer.ok(user(st.addUser(f.get("username"), need(f, "pwd"),
                            f.getOrDefault("nickName", f.get("username")), f.getOrDefault("loginType", "1"))));
                }
            case "api/doLoginOnNew": {
                BackendState.User u = st.findUser(f.getOrDefault("username", ""));
                if (u == null || !u.password.equals(f.get("pwd"))) return BackendServer.fail(0, "账号或密码错误");
                return BackendServer.ok(user(u));
            }
            case "api/updatePswOnNew": {
                BackendState.User u = st.findUser(f.getOrDefault("username", ""));
                if (u == null || !u.password.equals(f.get("oldPsw"))) return BackendServer.fail(0, "原密码错误");
                u.password = need(f, "newPsw");
                return BackendServer.ok(user(u));
            }
            case "api/delAccount": {
                BackendState.User u = st.findUser(f.getOrDefault("username", ""));
                if (u == null || !u.password.equals(f.get("password"))) return BackendServer.fail(0, "账号或密码错误");
                st.removeUser(u);
                return BackendServer.fail(200, "注销成功");
            }
            case "api/userIsVip": {
                BackendState.User u = st.user(f.getOrDefault("userId", ""));
                return u == null ? BackendServer.fail(0, "用户不存在") : BackendServer.ok(user(u));
            }
            case "api/userIsPay": {
                JsonObject pay = new JsonObject();
                pay.addProperty("isPay", 0);
                pay.addProperty("isShowVipDown", false);
                return BackendServer.ok(pay);
            }
            case "api/appIsRenew":
                if (BackendServer.num(f.getOrDefault("versionCode", "0"), 0) >= VERSION_CODE) {
                    return BackendServer.fail(0, "当前已是最新版本");
                }
                JsonObject app = new JsonObject();
                app.addProperty("appName", "奇门遁甲");
                app.addProperty("apkUrl", base + "page/download/app.apk");
                app.addProperty("versionName", "1.8.1");
                app.addProperty("renewContent", "修复已知问题");
                app.addProperty("isRenew", 0);
                return BackendServer.ok(app);
            case "api/dunJia/getPage/record": {
                BackendState.User u = owner(st, f);
                List<JsonObject> all = new ArrayList<>();
                for (BackendState.Record r : st.listRecords(u.id, BackendServer.num(f.get("type"), 0))) {
                    all.add(BackendState.toJson(r));
                }
                return paged(all, f);
            }
            case "api/baZi/getAncientBooksPage": {
                List<JsonObject> all = new ArrayList<>();
                for (int i = 0; i < BOOKS.length; i++) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", i + 1);
                    b.addProperty("isHaveVernacular", 0);
                    b.addProperty("bookName", BOOKS[i][0]);
                    b.addProperty("author", BOOKS[i][1]);
                    b.addProperty("imgSrc", base + "page/cover/" + (i + 1) + ".png");
                    b.addProperty("introduction", BOOKS[i][2]);
                    all.add(b);
                }
                return paged(all, f);
            }
            case "api/baZi/saveUserContact": {
                BackendState.User u = owner(st, f);
                JsonObject c = new JsonObject();
                synchronized (st) {
                    c.addProperty("id", st.contacts.size() + 1);
                    c.addProperty("userId", String.valueOf(u.id));
                    for (String k : new String[]{"username", "channel", "contactData", "imgSrc"}) {
                        c.addProperty(k, f.getOrDefault(k, ""));
                    }
                    c.addProperty("contactType", BackendServer.num(f.get("contactType"), 3));
                    c.addProperty("status", 0);
                    c.addProperty("replyMessage", "");
                    c.addProperty("replyTime", "");
                    c.addProperty("createTime", BackendState.now());
                    st.contacts.add(0, c);
                }
                return BackendServer.fail(200, "提交成功");
            }
            case "api/baZi/getUserContactOnPage": {
                String id = String.valueOf(owner(st, f).id);
                List<JsonObject> mine = new ArrayList<>();
                synchronized (st) {
                    for (JsonObject c : st.contacts) if (c.get("userId").getAsString().equals(id)) mine.add(c);
                }
                return paged(mine, f);
            }
            case "api/getPolicyInfo":
            case "api/getPrivateSdkInfo": {
                JsonObject p = new JsonObject();
                p.addProperty("id", path.endsWith("SdkInfo") ? 3 : 0);
                p.addProperty("pageUrl", path.endsWith("SdkInfo") ? "page/sdk_list.html" : "page/privacy_policy.html");
                return BackendServer.ok(p);
            }
            case "api/sysDictionary/apiGetDictCode": {
                String type = f.getOrDefault("type", "");
                if (!List.of(DICT_TYPES).contains(type)) return BackendServer.fail(0, "无此类型");
                JsonObject reply = BackendServer.fail(200, "success"), d = new JsonObject();
                d.addProperty("dictCode", base + "page/dict/" + type + ".html");
                reply.add("object", d);
                return reply;
            }
            case "api/appChannelDownload/getChannelDownload": {
                JsonArray tools = new JsonArray();
                JsonObject t = new JsonObject();
                t.addProperty("id", 1);
                t.addProperty("status", 1);
                t.addProperty("appid", f.getOrDefault("appid", ""));
                t.addProperty("packageName", "com.dalnotec.xcsrfh.sdewt");
                t.addProperty("channel", f.getOrDefault("channel", ""));
                t.addProperty("downloadUrl", base + "page/download/app.apk");
                t.addProperty("channelPackageName", "com.dalnotec.xcsrfh.sdewt");
                t.addProperty("icon", base + "page/cover/0.png");
                tools.add(t);
                JsonObject reply = BackendServer.fail(200, "success");
                reply.add("data", tools);
                return reply;
            }
            case "api/queryVipPriceByKey": {
                JsonArray goods = new JsonArray();
                for (String[] g : GOODS) goods.add(goods(g));
                JsonObject reply = BackendServer.ok(goods);
                reply.addProperty("isOpen", st.vipPayOpen);
                return reply;
            }
            case "api/getAppVipBenefits": {
                JsonArray list = new JsonArray();
                for (int i = 0; i < BENEFITS.length; i++) {
                    JsonObject b = new JsonObject();
                    b.addProperty("functionName", BENEFITS[i][0]);
                    b.addProperty("functionImg", base + "page/cover/" + (i + 1) + ".png");
                    b.addProperty("details", BENEFITS[i][1]);
                    list.add(b);
                }
                JsonObject reply = BackendServer.fail(200, "success");
                reply.add("object", list);
                return reply;
            }
            case "api/vip/createOrder": {
                BackendState.User u = owner(st, f);
                JsonObject goods = null;
                for (String[] g : GOODS) if (g[0].equals(f.get("productKey"))) goods = goods(g);
                if (goods == null) throw new IllegalArgumentException("无此商品");
                JsonObject order = new JsonObject();
                synchronized (st) {
                    String no = "QM" + System.currentTimeMillis() + st.orders.size();
                    order.addProperty("orderNo", no);
                    order.addProperty("userId", String.valueOf(u.id));
                    order.addProperty("productKey", f.get("productKey"));
                    order.addProperty("payType", f.getOrDefault("payType", ""));
                    order.add("price", goods.get("productPrice"));
                    order.addProperty("status", 0);
                    order.addProperty("orderUrl", base + "page/pay.html?orderNo=" + no);
                    st.orders.add(order);
                }
                return BackendServer.ok(order);
            }
            case "api/vip/getOrderStatus": {
                JsonObject reply = BackendServer.fail(200, "未支付");
                reply.addProperty("data", 0);
                return reply;
            }
            default:
                break;
        }
        if (path.startsWith("api/dunJia/update/caseName/") || path.startsWith("api/dunJia/delete/")) {
            BackendState.User u = owner(st, f);
            synchronized (st) {
                BackendState.Record r = st.findRecord(BackendServer.num(path.substring(path.lastIndexOf('/') + 1), -1));
                if (r == null || r.userId != u.id) return BackendServer.fail(0, "无此记录");
                if (path.contains("delete")) {
                    st.deleteRecord(r.id);
                } else {
                    r.caseName = need(f, "caseName");
                }
            }
            return BackendServer.fail(200, "操作成功");
        }
        return null;
    }

    static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.trim().isEmpty()) throw new IllegalArgumentException("缺少参数" + key);
        return v;
    }

    static BackendState.User owner(BackendState st, Map<String, String> f) {
        BackendState.User u = st.user(f.getOrDefault("userId", ""));
        if (u == null) throw new IllegalArgumentException("请先登录");
        return u;
    }

    static JsonObject paged(List<JsonObject> all, Map<String, String> f) {
        JsonObject reply = BackendServer.fail(200, "success");
        reply.add("data", BackendServer.page(all, f, reply));
        return reply;
    }

    static JsonObject user(BackendState.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("nickName", u.nickName);
        o.addProperty("loginType", u.loginType);
        o.addProperty("isVip", u.vip ? 1 : 0);
        o.addProperty("vipType", u.vipType);
        o.addProperty("vipDay", "");
        o.addProperty("vipTimes", "");
        o.addProperty("orderNo", "");
        return o;
    }

    static JsonObject goods(String[] g) {
        JsonObject o = new JsonObject();
        o.addProperty("productKey", g[0]);
        o.addProperty("productName", g[1]);
        o.addProperty("accName", g[1]);
        o.addProperty("vipType", g[2]);
        o.addProperty("productPrice", g[3]);
        o.addProperty("productOriginalPrice", g[4]);
        o.addProperty("subPrice", g[5]);
        o.addProperty("isSelect", Integer.parseInt(g[6]));
        o.addProperty("remark", g[7]);
        o.addProperty("paperWork", g[1] + "限时立减" + g[5] + "元");
        return o;
    }

    static JsonObject switches(String base) {
        JsonObject s = new JsonObject();
        s.addProperty("payReferer", base);
        s.addProperty("orderUrl", base + "page/pay.html");
        s.addProperty("payMethod", 1);
        s.addProperty("wxPayMethod", 1);
        s.addProperty("if_need_vip", false);
        for (String k : new String[]{"is_show_pai_pan_pdf", "is_show_book", "is_show_install", "is_show_update_version",
                "is_have_pai_pan_report", "is_have_pai_pan_report_detail", "is_have_he_pan", "is_show_he_pan_paraphrase",
                "is_show_official", "is_show_gu_zhong", "is_show_ancient_book", "is_show_person_calender",
                "is_show_hour_detail", "is_show_lucky_day", "is_show_func", "is_show_ba_zi_library",
                "is_show_ba_zi_library_child", "is_have_pai_pan_vip", "is_have_qimenpaipan"}) {
            s.addProperty(k, true);
        }
        JsonObject reply = BackendServer.fail(200, "success");
        reply.add("data", s);
        return reply;
    }

    /** The pages and pictures the addresses above point at. */
    static byte[] page(String name) throws IOException {
        if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new Color(0x8B5A2B));
            g.fillRect(0, 0, 90, 120);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
        String title;
        if (name.startsWith("dict/")) {
            title = new String[]{"二十八星宿", "易经六十四卦", "八字排盘宝"}[List.of(DICT_TYPES).indexOf(name.substring(5).replace(".html", ""))];
        } else if (name.startsWith("pay.html")) {
            title = "订单待支付";
        } else {
            title = name.startsWith("sdk") ? "第三方信息共享清单" : name.startsWith("privacy") ? "隐私政策" : "下载";
        }
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
