// Stand-in for the calendar endpoints of the app's backend (which can't be had): four pillars,
// their reverse lookup, true solar time and the perpetual calendar, computed by cn.6tail lunar.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Map;

final class CalendarApi {
    /** The range of the app's date picker. */
    static final LocalDate FIRST = LocalDate.of(1924, 1, 2), LAST = LocalDate.of(2099, 12, 31);
    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static JsonObject answer(String path, Map<String, String> f) {
        switch (path) {
            case "api/baZi/getBaZiOnToday":
                return BackendServer.ok(today(lunar(f, num(f, "hour"))));
            case "api/baZi/getDateOnSiZhu":
                return BackendServer.ok(dates(f.getOrDefault("baZiYear", ""), f.getOrDefault("baZiMonth", ""),
                        f.getOrDefault("baZiDay", ""), f.getOrDefault("baZiHour", "")));
            case "api/baZi/getSolarTime":
                JsonObject reply = BackendServer.fail(200, "success");
                reply.addProperty("data", solarTime(Double.parseDouble(f.get("longitudeStr")), f.get("dateStr"),
                        "1".equals(f.get("isDST")), f.getOrDefault("zone", "")));
                return reply;
            case "api/baZi/getPerpetualCalendarByToday":
                return BackendServer.ok(day(lunar(f, 0)));
            case "api/baZi/getPerpetualCalendarHourList":
                return BackendServer.ok(hours(lunar(f, 0)));
            default:
                return null;
        }
    }

    static int num(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.trim().isEmpty()) throw new IllegalArgumentException("缺少参数" + key);
        return Integer.parseInt(v.trim());
    }

    static Lunar lunar(Map<String, String> f, int hour) {
        return Solar.fromYmdHms(num(f, "year"), num(f, "month"), num(f, "day"), hour, 0, 0).getLunar();
    }

    static JsonObject today(Lunar l) {
        EightChar e = l.getEightChar();
        Solar s = l.getSolar();
        JsonObject o = new JsonObject();
        o.addProperty("year", String.valueOf(s.getYear()));
        o.addProperty("month", String.valueOf(s.getMonth()));
        o.addProperty("day", String.valueOf(s.getDay()));
        o.addProperty("nongLiYear", l.getYearInChinese() + "年");
        o.addProperty("nongLiMonth", l.getMonthInChinese() + "月");
        o.addProperty("nongLiDay", l.getDayInChinese());
        o.addProperty("nongLiHour", l.getTimeZhi() + "时");
        o.addProperty("tianGanYear", e.getYearGan());
        o.addProperty("tianGanMonth", e.getMonthGan());
        o.addProperty("tianGanDay", e.getDayGan());
        o.addProperty("tianGanHour", e.getTimeGan());
        o.addProperty("diZhiYear", e.getYearZhi());
        o.addProperty("diZhiMonth", e.getMonthZhi());
        o.addProperty("diZhiDay", e.getDayZhi());
        o.addProperty("diZhiHour", e.getTimeZhi());
        return o;
    }

    /** Every hour in the picker's range whose pillars match; a blank hour matches every hour. */
    static JsonArray dates(String year, String month, String day, String hour) {
        JsonArray list = new JsonArray();
        Solar ref = Solar.fromYmd(FIRST.getYear(), FIRST.getMonthValue(), FIRST.getDayOfMonth());
        int refDay = LunarUtil.getJiaZiIndex(ref.getLunar().getDayInGanZhi());
        int wantDay = LunarUtil.getJiaZiIndex(day), wantYear = LunarUtil.getJiaZiIndex(year);
        if (wantDay < 0 || wantYear < 0) return list;
        for (int y = FIRST.getYear() - 1; y <= LAST.getYear(); y++) {
            if (Math.floorMod(y - 4, 60) != wantYear) continue;
            // the pillar year runs from 立春 (early February) to the next 立春
            LocalDate d = LocalDate.of(y, 1, 25), end = LocalDate.of(y + 1, 2, 10);
            d = d.plusDays(Math.floorMod(wantDay - refDay - ChronoUnit.DAYS.between(FIRST, d), 60));
            for (; !d.isAfter(end); d = d.plusDays(60)) {
                if (d.isBefore(FIRST) || d.isAfter(LAST)) continue;
                for (int h : new int[]{0, 1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23}) {
                    EightChar e = Solar.fromYmdHms(d.getYear(), d.getMonthValue(), d.getDayOfMonth(), h, 0, 0)
                            .getLunar().getEightChar();
                    if (e.getYear().equals(year) && e.getMonth().equals(month) && e.getDay().equals(day)
                            && (hour.isEmpty() || e.getTime().equals(hour))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("year", String.valueOf(d.getYear()));
                        o.addProperty("month", d.getMonthValue());
                        o.addProperty("day", d.getDayOfMonth());
                        o.addProperty("hour", h);
                        list.add(o);
                    }
                }
            }
        }
        return list;
    }

    /** Clock time less DST, moved by the longitude's distance from the zone meridian, plus the equation of time. */
    static String solarTime(double longitude, String date, boolean dst, String zone) {
        LocalDateTime t = LocalDateTime.parse(date.trim().substring(0, 16), MINUTES);
        double minutes = (longitude - 15 * zoneHours(zone, t)) * 4 - (dst ? 60 : 0);
        double g = 2 * Math.PI / 365 * (t.getDayOfYear() - 1 + (t.getHour() - 12) / 24.0);
        minutes += 229.18 * (0.000075 + 0.001868 * Math.cos(g) - 0.032077 * Math.sin(g)
                - 0.014615 * Math.cos(2 * g) - 0.040849 * Math.sin(2 * g));
        return t.plusSeconds(Math.round(minutes * 60)).format(MINUTES);
    }

    /** "" = China (UTC+8); else hours as "9", "-5", "+5.5", "UTC+8", "GMT-03:30", or a zone id. */
    static double zoneHours(String zone, LocalDateTime at) {
        String z = zone.trim().replaceFirst("^(UTC|GMT)", "");
        if (z.isEmpty()) return 8;
        if (z.matches("[+-]?\\d{1,2}:\\d{2}")) {
            double h = Integer.parseInt(z.replaceAll(":.*|\\+", "")), m = Integer.parseInt(z.substring(z.indexOf(':') + 1));
            return h + Math.copySign(m / 60, z.startsWith("-") ? -1 : 1);
        }
        if (z.matches("[+-]?\\d+(\\.\\d+)?")) return Double.parseDouble(z);
        return ZoneId.of(zone.trim()).getRules().getStandardOffset(at.atZone(ZoneId.of(zone.trim())).toInstant())
                .getTotalSeconds() / 3600.0;
    }

    static JsonObject day(Lunar l) {
        Solar s = l.getSolar();
        LocalDate date = LocalDate.of(s.getYear(), s.getMonth(), s.getDay());
        EightChar e = l.getEightChar();
        JsonObject o = new JsonObject();
        o.addProperty("year", String.valueOf(s.getYear()));
        o.addProperty("month", String.valueOf(s.getMonth()));
        o.addProperty("day", String.valueOf(s.getDay()));
        o.addProperty("lunarCalendarTime", "农历" + l.getYearInChinese() + "年" + l.getMonthInChinese() + "月" + l.getDayInChinese());
        o.addProperty("lunarCalendarDay", l.getMonthInChinese() + "月" + l.getDayInChinese());
        o.addProperty("week", s.getWeek());
        o.addProperty("yearOf", l.getYearInGanZhi() + "年【属" + l.getYearShengXiao() + "】" + l.getMonthInGanZhi() + "月 "
                + l.getDayInGanZhi() + "日");
        o.addProperty("fiveElements", l.getYearNaYin() + " " + l.getMonthNaYin() + " " + l.getDayNaYin());
        o.addProperty("pengzuTaboos", l.getPengZuGan() + " " + l.getPengZuZhi());
        o.addProperty("eclipticUnderworld", l.getDayTianShen() + " " + l.getDayTianShenType() + " " + l.getDayTianShenLuck());
        o.addProperty("twelveValues", l.getZhiXing() + "日");
        o.addProperty("yearPassedDay", String.valueOf(date.getDayOfYear()));
        o.addProperty("yearRemainDay", String.valueOf(date.range(ChronoField.DAY_OF_YEAR).getMaximum() - date.getDayOfYear()));
        o.addProperty("suitable", String.join(" ", l.getDayYi()));
        o.addProperty("avoid", String.join(" ", l.getDayJi()));
        o.addProperty("thoroughfare", "冲" + l.getDayChongDesc() + " 煞" + l.getDaySha());
        o.addProperty("fetalGodFormula", l.getDayPositionTai());
        HijrahDate h = HijrahDate.from(date);
        o.addProperty("moslemCalendar", "伊斯兰历" + h.get(ChronoField.YEAR) + "年" + h.get(ChronoField.MONTH_OF_YEAR) + "月"
                + h.get(ChronoField.DAY_OF_MONTH) + "日");
        o.addProperty("fiveElementsToday", LunarUtil.WU_XING_GAN.get(l.getDayGan()) + LunarUtil.WU_XING_ZHI.get(l.getDayZhi()));
        o.addProperty("luckyGod", String.join(" ", l.getDayJiShen()));
        o.addProperty("demon", String.join(" ", l.getDayXiongSha()));
        o.addProperty("moon", l.getYueXiang() + "月");
        o.addProperty("sunMoonYellowScripture", l.getXiu() + l.getZheng() + l.getAnimal() + " " + l.getXiuLuck());
        o.addProperty("mengZhongjiYue", l.getSeason());
        com.nlf.calendar.NineStar star = l.getDayNineStar();
        o.addProperty("nineStars", star.getNumber() + star.getColor() + star.getWuXing());
        o.addProperty("lizao", l.getLiuYao());
        Solar newYear = Lunar.fromYmd(l.getYear() + 1, 1, 1).getSolar();
        o.addProperty("distanceChuXiDayCount", String.valueOf(ChronoUnit.DAYS.between(date,
                LocalDate.of(newYear.getYear(), newYear.getMonth(), newYear.getDay())) - 1));
        JsonArray siZhu = new JsonArray();
        for (String p : new String[]{e.getYear(), e.getMonth(), e.getDay(), e.getTime()}) siZhu.add(p);
        o.add("siZhuList", siZhu);
        return o;
    }

    static JsonArray hours(Lunar l) {
        JsonArray list = new JsonArray();
        Solar s = l.getSolar();
        for (LunarTime t : l.getTimes().subList(0, 12)) {
            JsonObject o = new JsonObject();
            o.addProperty("year", String.valueOf(s.getYear()));
            o.addProperty("month", String.valueOf(s.getMonth()));
            o.addProperty("day", String.valueOf(s.getDay()));
            o.addProperty("hourTitle", t.getZhi() + "时 " + t.getMinHm() + "-" + t.getMaxHm());
            o.addProperty("hourSizhu", t.getGanZhi() + "时");
            o.addProperty("hourFiveElements", t.getNaYin());
            o.addProperty("hourFive", LunarUtil.WU_XING_GAN.get(t.getGan()) + LunarUtil.WU_XING_ZHI.get(t.getZhi()));
            o.addProperty("hourThoroughfare", t.getChongDesc());
            o.addProperty("hourShafang", t.getSha());
            o.addProperty("hourChong", t.getChongGan() + t.getChong());
            o.addProperty("hourYuanshen", "喜神" + t.getPositionXiDesc());
            o.addProperty("hourXingshen", t.getTianShen() + "(" + t.getTianShenType() + ")");
            o.addProperty("hourPengzuTaboos", LunarUtil.PENGZU_GAN[t.getGanIndex() + 1] + " " + LunarUtil.PENGZU_ZHI[t.getZhiIndex() + 1]);
            o.addProperty("hourSuitable", String.join(" ", t.getYi()));
            o.addProperty("hourAvoid", String.join(" ", t.getJi()));
            o.addProperty("jiStatus", "吉".equals(t.getTianShenLuck()) ? 1 : 0);
            list.add(o);
        }
        return list;
    }
}
