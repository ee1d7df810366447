// Stand-in for the app backend's chart service (the real one can't be had): the Qimen plate
// (时家奇门, 转盘) and the BaZi luck cycles, computed from the request with cn.6tail lunar.
// BackendServer hands it the blank-URL posts of the result screens; blank keys come as #1, #2, ...
// in the order sent. Which request is which, by the keys present:
//  - chart (has solarTime): #1 sex (0 男, 1 女), #2 晚子时 flag (1: 23:00 keeps the day's pillar,
//    0: it takes the next day's), #3 自选局 name ("阳遁三局"), save (1: store as a record);
//      qiJuMethod, no region -> type 0 奇门遁甲 (QimenNtklyytActivity)
//      qiJuMethod and region -> type 2 阳盘命理 (YanPanActivity; qiJuDunJu is #3)
//      region, no qiJuMethod -> type 3 命理奇门 (MingLiActivity)
//      neither               -> type 1 阴盘奇门 (QmYpActivity)
//    qiJuMethod 1 拆补, 2 自选 (#3), 3 置闰, 4 茅山; without it: 自选 when #3 names a 局, else 拆补.
//    jiGongMethod 1 转盘 (中五寄坤二), 2 节气 (寄艮8 立春-谷雨, 巽4 立夏-大暑, 坤2 立秋-霜降,
//    乾6 立冬-大寒); default 2. For 阳盘命理 (JiGongWayDialog): 1 阳艮阴坤 (艮8 in 阳遁, 坤2 in 阴遁),
//    2 坤宫. The plate is from the birthplace's apparentSolarTime when given, else from solarTime;
//    region is echoed.
//  - record (only appid, userId, #1): the saved chart #1, recomputed from its stored inputs.
//  - luck cycle (has year; #1 stems "甲-乙-丙-丁", #2 branches, #3 纳音, #4 sex): with only year the
//    流月 of that 流年 (12 months by 节 from 立春 + the next 立春 as end mark); with month/day and
//    nextTimeYear/nextTimeMonth/nextTimehDay the 流日 from that day to the day before the next;
//    with month/day alone the 流时 of that day (0, 1, 3, ... 21 o'clock).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.eightchar.DaYun;
import com.nlf.calendar.eightchar.LiuNian;
import com.nlf.calendar.util.LunarUtil;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QimenCharts {
    static final String GAN = "甲乙丙丁戊己庚辛壬癸", ZHI = "子丑寅卯辰巳午未申酉戌亥", NUM = "一二三四五六七八九";
    static final String QI_YI = "戊己庚辛壬癸丁丙乙";
    static final int[] RING = {1, 8, 3, 4, 9, 2, 7, 6}, GRID = {4, 9, 2, 3, 5, 7, 8, 1, 6};
    static final int[] ZHI_GONG = {1, 8, 8, 3, 4, 4, 9, 2, 2, 7, 6, 6};
    static final String[] STAR = {"", "天蓬", "天芮", "天冲", "天辅", "天禽", "天心", "天柱", "天任", "天英"};
    static final String[] GATE = {"", "休门", "死门", "伤门", "杜门", "", "开门", "惊门", "生门", "景门"};
    static final String[] GOD = {"值符", "螣蛇", "太阴", "六合", "白虎", "玄武", "九地", "九天"};
    static final String[] GONG = {"", "坎一宫", "坤二宫", "震三宫", "巽四宫", "中五宫", "乾六宫", "兑七宫", "艮八宫", "离九宫"};
    static final String[] TERM = {"冬至", "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种",
            "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪"};
    static final int[][] JU = {{1, 7, 4}, {2, 8, 5}, {3, 9, 6}, {8, 5, 2}, {9, 6, 3}, {1, 7, 4}, {3, 9, 6}, {4, 1, 7},
            {5, 2, 8}, {4, 1, 7}, {5, 2, 8}, {6, 3, 9}, {9, 3, 6}, {8, 2, 5}, {7, 1, 4}, {2, 5, 8}, {1, 4, 7}, {9, 3, 6},
            {7, 1, 4}, {6, 9, 3}, {5, 8, 2}, {6, 9, 3}, {5, 8, 2}, {4, 7, 1}};
    static final String[] KIND = {"奇门遁甲", "阴盘奇门", "阳盘命理", "命理奇门"};
    static final String[] METHOD = {"", "拆补法", "自选局", "置闰法", "茅山法"};
    static final String YUAN = "上中下", CS = "生浴带官旺衰病死墓绝胎养", CS_START = "亥午寅酉寅酉巳子申卯";
    static final String[] JIANG = {"神后", "大吉", "功曹", "太冲", "天罡", "太乙", "胜光", "小吉", "传送", "从魁", "河魁", "登明"};
    static final String[] HIST_KEYS = {"solarTime", "sex", "isSplitZiShi", "qiJuMethod", "qiJuDunJu", "jiGongMethod",
            "apparentSolarTime", "region"};

    public JsonElement handle(String path, Map<String, String> f, BackendState state) {
        if (f.containsKey("solarTime")) return newChart(f, state);
        if (f.containsKey("year") && f.getOrDefault("#1", "").split("-").length == 4) return luck(f);
        if (f.containsKey("#1") && f.containsKey("userId") && f.keySet().stream()
                .allMatch(k -> k.equals("#1") || k.equals("userId") || k.equals("appid"))) {
            BackendState.Record r = state.findRecord(BackendServer.num(f.get("#1"), -1));
            BackendState.User u = state.user(f.get("userId"));
            if (r == null || u != null && r.userId != u.id) throw new IllegalArgumentException("无此记录");
            Map<String, String> p = new HashMap<>();
            for (String k : HIST_KEYS) p.put(k, r.fields.has(k) ? r.fields.get(k).getAsString() : "");
            return chart(r.type, r.caseName, p);
        }
        return null;
    }

    JsonElement newChart(Map<String, String> f, BackendState state) {
        boolean region = f.containsKey("region") || f.containsKey("apparentSolarTime");
        int type = f.containsKey("qiJuMethod") ? (region ? 2 : 0) : (region ? 3 : 1);
        Map<String, String> p = new HashMap<>();
        p.put("solarTime", f.get("solarTime"));
        p.put("sex", f.getOrDefault("#1", "0"));
        p.put("isSplitZiShi", f.getOrDefault("#2", "1"));
        p.put("qiJuDunJu", f.getOrDefault("#3", ""));
        p.put("qiJuMethod", f.getOrDefault("qiJuMethod", parseJu(p.get("qiJuDunJu")) != 0 ? "2" : "1"));
        p.put("jiGongMethod", f.getOrDefault("jiGongMethod", "2"));
        p.put("apparentSolarTime", f.getOrDefault("apparentSolarTime", ""));
        p.put("region", f.getOrDefault("region", ""));
        String caseName = f.getOrDefault("caseName", "");
        JsonObject chart = chart(type, caseName, p);
        BackendState.User u = state.user(f.getOrDefault("userId", ""));
        if ("1".equals(f.get("save")) && u != null) {
            JsonObject fields = new JsonObject();
            for (String k : HIST_KEYS) fields.addProperty(k, p.get(k));
            fields.addProperty("appid", f.getOrDefault("appid", ""));
            fields.addProperty("paiType", chart.get("paiType").getAsString());
            state.addRecord(type, u.id, caseName, fields);
        }
        return chart;
    }

    // ---- the plate ----

    static LocalDateTime time(String s) {
        try {
            String t = s.trim().replace('T', ' ').replace('/', '-').replaceAll("(\\d+:\\d+):\\d+.*$", "$1");
            return LocalDateTime.parse(t, DateTimeFormatter.ofPattern("yyyy-M-d H:mm"));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("时间格式错误：" + s);
        }
    }

    /** 1..9 for "阳遁三局"/"阴遁3局" (negative for 阴遁), 0 when the text names no 局. */
    static int parseJu(String name) {
        for (char c : name.toCharArray()) {
            int n = NUM.indexOf(c) + 1;
            if (n == 0 && c >= '1' && c <= '9') n = c - '0';
            if (n > 0) return name.contains("阴") ? -n : n;
        }
        return 0;
    }

    static int gz60(String gz) {
        return ((6 * GAN.indexOf(gz.charAt(0)) - 5 * ZHI.indexOf(gz.charAt(1))) % 60 + 60) % 60;
    }

    static int step(int palace, int n) {
        return ((palace - 1 + n) % 9 + 9) % 9 + 1;
    }

    static int ring(int palace) {
        for (int i = 0; i < 8; i++) if (RING[i] == palace) return i;
        return -1;
    }

    static int ringAt(int i) {
        return RING[(i % 8 + 8) % 8];
    }

    /** The 24 terms of the solar years from..to (and around), in time order: {term index, Solar}. */
    static List<Object[]> terms(int from, int to) {
        List<Object[]> list = new ArrayList<>();
        for (int y = from; y <= to + 1; y++) {
            for (Map.Entry<String, Solar> e : Lunar.fromYmd(y, 1, 1).getJieQiTable().entrySet()) {
                int i = Arrays.asList(TERM).indexOf(e.getKey());
                if (i >= 0) list.add(new Object[]{i, e.getValue()});
            }
        }
        list.sort((a, b) -> Double.compare(((Solar) a[1]).getJulianDay(), ((Solar) b[1]).getJulianDay()));
        return list;
    }

    static long day(Solar s) {
        return LocalDate.of(s.getYear(), s.getMonth(), s.getDay()).toEpochDay();
    }

    /** 长生 state of a stem in a palace: one character a branch (生浴带官旺衰病死墓绝胎养). */
    static String changSheng(String stem, int gong) {
        if (stem.isEmpty() || gong == 5) return "";
        int g = GAN.indexOf(stem.charAt(0)), start = ZHI.indexOf(CS_START.charAt(g));
        StringBuilder sb = new StringBuilder();
        for (int z = 0; z < 12; z++) {
            if (ZHI_GONG[z] == gong) sb.append(CS.charAt((((g % 2 == 0) ? z - start : start - z) % 12 + 12) % 12));
        }
        return sb.toString();
    }

    static final String GATE_WX = "伤杜景生死开惊休";
    static final int[] GATE_ELEMENT = {0, 0, 1, 2, 2, 3, 3, 4}, GONG_ELEMENT = {0, 4, 2, 0, 0, 2, 3, 3, 2, 1}; // 木火土金水

    JsonObject chart(int type, String caseName, Map<String, String> p) {
        LocalDateTime t = time(p.get("apparentSolarTime").isEmpty() ? p.get("solarTime") : p.get("apparentSolarTime"));
        boolean wanZi = !"0".equals(p.get("isSplitZiShi"));
        Solar solar = Solar.fromYmdHms(t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(), 0);
        Lunar lunar = solar.getLunar();
        EightChar ec = lunar.getEightChar();
        ec.setSect(wanZi ? 2 : 1);
        List<Object[]> terms = terms(t.getYear() - 7, t.getYear());
        int cur = 0;
        while (cur + 1 < terms.size() && ((Solar) terms.get(cur + 1)[1]).getJulianDay() <= solar.getJulianDay()) cur++;
        int term = (int) terms.get(cur)[0], d60 = gz60(ec.getDay()), h60 = gz60(ec.getTime());
        int method = BackendServer.num(p.get("qiJuMethod"), 1), chosen = parseJu(p.get("qiJuDunJu"));
        if (method == 2 && chosen == 0) method = 1;
        int juTerm = term, yuan = d60 % 15 / 5;
        if (method == 3) { // 置闰: 15-day periods from the 上元 符头, a 闰 after 芒种/大雪 when 超神 > 9 days
            long dayDate = t.toLocalDate().toEpochDay() + (!wanZi && t.getHour() == 23 ? 1 : 0);
            long head = dayDate - d60 % 15, h = head - 15 * 150;
            int j = 0;
            while (day((Solar) terms.get(j)[1]) - h < -5) j++;
            for (; h < head; h += 15) {
                int idx = (int) terms.get(j)[0];
                if (!((idx == 11 || idx == 23) && day((Solar) terms.get(j)[1]) - h > 9)) j++;
            }
            juTerm = (int) terms.get(j)[0];
        } else if (method == 4) { // 茅山: five days an 元 from the term's moment
            yuan = Math.min(2, (int) ((solar.getJulianDay() - ((Solar) terms.get(cur)[1]).getJulianDay()) / 5));
        }
        boolean yang = method == 2 ? chosen > 0 : juTerm < 12;
        int ju = method == 2 ? Math.abs(chosen) : JU[juTerm][yuan], dir = yang ? 1 : -1;
        int ji = type == 2 ? ("1".equals(p.get("jiGongMethod")) && yang ? 8 : 2)
                : "1".equals(p.get("jiGongMethod")) ? 2 : new int[]{6, 8, 4, 2}[(term + 3) % 24 / 6];

        String[] di = new String[10], tian = new String[10], star = new String[10], gate = new String[10],
                god = new String[10], diGod = new String[10], an = new String[10];
        for (int i = 0; i < 9; i++) di[step(ju, dir * i)] = String.valueOf(QI_YI.charAt(i));
        int xun = h60 / 10, k = h60 % 10;
        String yi = String.valueOf("戊己庚辛壬癸".charAt(xun)), hs = k == 0 ? yi : String.valueOf(GAN.charAt(k));
        int p0 = 0, tg = 0;
        for (int g = 1; g <= 9; g++) {
            if (di[g].equals(yi)) p0 = g;
            if (di[g].equals(hs)) tg = g;
        }
        int p0e = p0 == 5 ? ji : p0, tge = tg == 5 ? ji : tg, gs = step(p0, dir * k), gse = gs == 5 ? ji : gs;
        for (int i = 0; i < 8; i++) {
            int at = RING[i], from = ringAt(i - ring(tge) + ring(p0e));
            star[at] = STAR[from];
            tian[at] = di[from] + (from == ji ? di[5] : "");
            gate[at] = GATE[ringAt(i - ring(gse) + ring(p0e))];
            god[ringAt(ring(tge) + dir * i)] = GOD[i];
            diGod[ringAt(ring(p0e) + dir * i)] = GOD[i];
        }
        for (int i = 0; i < 9; i++) an[step(gse, dir * i)] = String.valueOf(QI_YI.charAt((QI_YI.indexOf(hs) + i) % 9));
        int hz = h60 % 12, ma = new int[]{2, 11, 8, 5}[hz % 4];
        String[] gz = {ec.getYear(), ec.getMonth(), ec.getDay(), ec.getTime()};
        String kong = ec.getTimeXunKong();

        JsonArray vos = new JsonArray();
        for (int g : GRID) {
            JsonObject v = new JsonObject();
            v.addProperty("gongId", g);
            v.addProperty("isMaXing", g == ZHI_GONG[ma] ? 1 : 0);
            v.addProperty("diPan", di[g] + (g == ji ? di[5] : ""));
            if (g != 5) {
                StringBuilder wai = new StringBuilder(), ge = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    String s = gz[i].startsWith("甲") ? String.valueOf("戊己庚辛壬癸".charAt(gz60(gz[i]) / 10)) : gz[i].substring(0, 1);
                    if (tian[g].contains(s)) wai.append("年月日时".charAt(i));
                }
                String ts = tian[g].substring(0, 1);
                if ("戊3己2庚8辛9壬4癸4".contains(ts + g)) ge.append("击刑 ");
                if (changSheng(ts, g).contains("墓")) ge.append("入墓 ");
                if ((GATE_ELEMENT[GATE_WX.indexOf(gate[g].charAt(0))] + 2) % 5 == GONG_ELEMENT[g]) ge.append("门迫 ");
                for (int z = 0; z < 12; z++) {
                    if (ZHI_GONG[z] == g && kong.indexOf(ZHI.charAt(z)) >= 0 && ge.indexOf("空亡") < 0) ge.append("空亡 ");
                }
                if (g == ZHI_GONG[ma]) ge.append("马星");
                v.addProperty("tianPan", tian[g]);
                v.addProperty("jiuXing", star[g]);
                v.addProperty("baMeng", gate[g]);
                v.addProperty("baShen", god[g]);
                v.addProperty("diPanBaShen", diGod[g]);
                v.addProperty("anGan", an[g]);
                v.addProperty("waiGan", wai.toString());
                v.addProperty("tianPanChangSheng", changSheng(tian[g], g));
                v.addProperty("diPanChangSheng", changSheng(di[g], g));
                JsonArray details = new JsonArray();
                String[][] kv = {{"宫位", GONG[g]}, {"天盘", tian[g]}, {"地盘", di[g] + (g == ji ? di[5] : "")},
                        {"暗干", an[g]}, {"九星", star[g] + (tian[g].length() > 1 ? "(天禽)" : "")}, {"八门", gate[g]},
                        {"八神", god[g]}, {"格局", ge.length() == 0 ? "无" : ge.toString().trim()}};
                for (String[] e : kv) {
                    JsonObject d = new JsonObject();
                    d.addProperty("key", e[0]);
                    d.addProperty("value", e[1]);
                    details.add(d);
                }
                v.add("details", details);
            }
            vos.add(v);
        }

        JsonArray clockwise = new JsonArray();
        for (int n = 1; n < 8; n++) { // 移星换斗: the heaven plate turned clockwise by n palaces
            JsonArray moved = new JsonArray();
            for (int i = 0; i < 9; i++) {
                int g = GRID[i];
                JsonObject v = vos.get(i).getAsJsonObject().deepCopy();
                v.remove("details");
                if (g != 5) {
                    int src = ringAt(ring(g) - n);
                    for (int s = 0; s < 9; s++) {
                        if (GRID[s] != src) continue;
                        JsonObject o = vos.get(s).getAsJsonObject();
                        for (String key : new String[]{"tianPan", "jiuXing", "baMeng", "baShen", "anGan", "waiGan"}) {
                            v.add(key, o.get(key));
                        }
                        v.addProperty("tianPanChangSheng", changSheng(o.get("tianPan").getAsString(), g));
                    }
                }
                moved.add(v);
            }
            JsonObject c = new JsonObject();
            c.addProperty("title", "顺转" + NUM.charAt(n - 1) + "宫");
            c.add("vos", moved);
            clockwise.add(c);
        }

        int qi = cur; // 月将 from the latest 中气, put on the hour branch
        while ((int) terms.get(qi)[0] % 2 != 0) qi--;
        int jiang = ((13 - (int) terms.get(qi)[0] / 2) % 12);
        JsonArray yueJiang = new JsonArray();
        for (int z = 0; z < 12; z++) {
            int up = ((jiang + z - hz) % 12 + 12) % 12;
            JsonObject o = new JsonObject();
            o.addProperty("gongId", ZHI_GONG[z]);
            o.addProperty("result", JIANG[up] + ZHI.charAt(up));
            yueJiang.add(o);
        }

        JsonObject dun = new JsonObject();
        dun.addProperty("isYang", yang ? 1 : 0);
        dun.addProperty("zhiFu", STAR[p0e]);
        dun.addProperty("zhiShi", GATE[p0e]);
        dun.addProperty("xunShou", LunarUtil.JIA_ZI[xun * 10] + yi);
        dun.addProperty("juShu", (yang ? "阳遁" : "阴遁") + NUM.charAt(ju - 1) + "局" + (method == 2 ? "" : " " + YUAN.charAt(yuan) + "元"));
        dun.addProperty("maXing", String.valueOf(ZHI.charAt(ma)));
        dun.add("dunJiaVos", vos);
        dun.add("yueJiangSequence", yueJiang);
        dun.add("clockwiseList", clockwise);

        int sex = BackendServer.num(p.get("sex"), 0);
        JsonObject bazi = new JsonObject();
        String[] col = {"Year", "Month", "Day", "Hour"}, kw = {ec.getYearXunKong(), ec.getMonthXunKong(), ec.getDayXunKong(), ec.getTimeXunKong()};
        for (int i = 0; i < 4; i++) {
            bazi.addProperty("tianGan" + col[i], gz[i].substring(0, 1));
            bazi.addProperty("diZhi" + col[i], gz[i].substring(1));
            bazi.addProperty("baZi" + col[i], gz[i]);
            bazi.addProperty("xunKong" + col[i], kw[i]);
        }
        bazi.addProperty("naYinYear", ec.getYearNaYin());
        bazi.addProperty("xunHour", ec.getTimeXun());
        bazi.addProperty("sex", sex);

        JsonObject m = new JsonObject();
        m.addProperty("caseName", caseName);
        m.addProperty("paiType", KIND[type] + "·" + METHOD[method]);
        m.addProperty("solarTime", p.get("solarTime"));
        m.addProperty("apparentSolarTime", p.get("apparentSolarTime"));
        m.addProperty("jieqi", TERM[term]);
        m.addProperty("shengxiao", lunar.getYearShengXiaoExact());
        m.add("baZi", bazi);
        m.add("dunJiaData", dun);
        JsonArray yun = new JsonArray();
        if (type >= 2) {
            for (DaYun dy : ec.getYun(sex == 0 ? 1 : 0).getDaYun()) {
                String g = dy.getGanZhi().isEmpty() ? "小运" : dy.getGanZhi();
                JsonObject y = new JsonObject();
                y.addProperty("daYunYear", String.valueOf(dy.getStartYear()));
                y.addProperty("yunSui", String.valueOf(dy.getStartAge()));
                y.addProperty("isXiaoYun", dy.getGanZhi().isEmpty() ? "1" : "0");
                y.addProperty("yunTianGan", g.substring(0, 1));
                y.addProperty("yunDiZhi", g.substring(1));
                y.addProperty("yunZhuXinStr", shiShen(ec.getDayGan(), g.substring(0, 1)));
                y.addProperty("yunFuXinStr", shiShen(ec.getDayGan(), g.substring(1)));
                JsonArray years = new JsonArray();
                for (LiuNian ln : dy.getLiuNian()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("liuNianYear", String.valueOf(ln.getYear()));
                    o.addProperty("liuNianAge", String.valueOf(ln.getAge()));
                    o.addProperty("liuNianIndex", String.valueOf(ln.getIndex()));
                    o.addProperty("liuNianTianGan", ln.getGanZhi().substring(0, 1));
                    o.addProperty("liuNianDiZhi", ln.getGanZhi().substring(1));
                    o.addProperty("liuNianZhuXinStr", shiShen(ec.getDayGan(), ln.getGanZhi().substring(0, 1)));
                    o.addProperty("liuNianFuXinStr", shiShen(ec.getDayGan(), ln.getGanZhi().substring(1)));
                    years.add(o);
                }
                y.addProperty("liuNianCount", String.valueOf(years.size()));
                y.add("liuNianList", years);
                yun.add(y);
            }
        }
        m.add("yunMaps", yun);
        return m;
    }

    /** 十神 of a stem, or of a branch's main hidden stem, to the day stem ("" for neither). */
    static String shiShen(String dayGan, String s) {
        if (ZHI.contains(s) && !s.isEmpty()) s = LunarUtil.ZHI_HIDE_GAN.get(s).get(0);
        String r = LunarUtil.SHI_SHEN_GAN.get(dayGan + s);
        return r == null ? "" : r;
    }

    // ---- luck cycles ----

    JsonArray luck(Map<String, String> f) {
        String dayGan = f.get("#1").split("-")[2];
        int y = BackendServer.num(f.get("year"), 0);
        JsonArray list = new JsonArray();
        if (!f.containsKey("month")) { // 流月
            List<Object[]> terms = terms(y, y + 1);
            int i = 0;
            while (!((int) terms.get(i)[0] == 3 && ((Solar) terms.get(i)[1]).getYear() == y)) i++;
            for (int n = 0; n <= 12; n++) {
                Solar s = (Solar) terms.get(i + 2 * n)[1];
                int yy = y + n / 12, yg = ((yy - 4) % 10 + 10) % 10, yz = ((yy - 4) % 12 + 12) % 12;
                String gz = "" + GAN.charAt((yg * 2 + 2 + n % 12) % 10) + ZHI.charAt((2 + n) % 12);
                JsonObject o = item(s, gz, dayGan);
                o.addProperty("lunarCalendarTime", "正二三四五六七八九十冬腊".charAt(n % 12) + "月");
                o.addProperty("tianGanYear", String.valueOf(GAN.charAt(yg)));
                o.addProperty("diZhiYear", String.valueOf(ZHI.charAt(yz)));
                o.addProperty("tianGanMonth", gz.substring(0, 1));
                o.addProperty("diZhiMonth", gz.substring(1));
                o.addProperty("baZiMonth", gz);
                list.add(o);
            }
            return list;
        }
        LocalDate d = LocalDate.of(y, BackendServer.num(f.get("month"), 1), BackendServer.num(f.get("day"), 1));
        if (f.containsKey("nextTimeYear")) { // 流日
            LocalDate end = LocalDate.of(BackendServer.num(f.get("nextTimeYear"), y),
                    BackendServer.num(f.get("nextTimeMonth"), 1), BackendServer.num(f.get("nextTimehDay"), 1));
            for (int n = 0; n < 40 && d.plusDays(n).isBefore(end); n++) {
                LocalDate x = d.plusDays(n);
                Lunar l = Solar.fromYmd(x.getYear(), x.getMonthValue(), x.getDayOfMonth()).getLunar();
                JsonObject o = item(l.getSolar(), l.getDayInGanZhi(), dayGan);
                o.addProperty("nongLiDay", l.getDayInChinese());
                o.addProperty("lunarCalendarTime", l.getMonthInChinese() + "月" + l.getDayInChinese());
                o.addProperty("tianGanDay", l.getDayGan());
                o.addProperty("diZhiDay", l.getDayZhi());
                list.add(o);
            }
            return list;
        }
        for (int h = 0; h < 23; h += h == 0 ? 1 : 2) { // 流时
            Lunar l = Solar.fromYmdHms(y, d.getMonthValue(), d.getDayOfMonth(), h, 0, 0).getLunar();
            JsonObject o = item(l.getSolar(), l.getTimeInGanZhi(), dayGan);
            o.addProperty("hour", String.valueOf(h));
            o.addProperty("tianGanHour", l.getTimeGan());
            o.addProperty("diZhiHour", l.getTimeZhi());
            list.add(o);
        }
        return list;
    }

    static JsonObject item(Solar s, String gz, String dayGan) {
        JsonObject o = new JsonObject(), vo = new JsonObject();
        o.addProperty("year", String.valueOf(s.getYear()));
        o.addProperty("month", String.valueOf(s.getMonth()));
        o.addProperty("day", String.valueOf(s.getDay()));
        vo.addProperty("tianGan", gz.substring(0, 1));
        vo.addProperty("diZhi", gz.substring(1));
        vo.addProperty("zhuXinStr", shiShen(dayGan, gz.substring(0, 1)));
        vo.addProperty("fuXinStr", shiShen(dayGan, gz.substring(1)));
        vo.addProperty("naYin", LunarUtil.NAYIN.get(gz));
        o.add("baZiShenShaVo", vo);
        return o;
    }
}
