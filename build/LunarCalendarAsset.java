import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Writes json_data/lunar_calendar1.json, the date picker's lunar wheel, for the solar wheel's
 * range (1924-01-02 to 2099-12-31) by cn.6tail lunar, in the format of the tracked 2020–2030 file:
 * lunar years, their months (a leap month as 闰), their days with the solar date. The whole range
 * is too big to track, so build/prepare-android.sh runs this (java's single-file launch, the
 * lunar jar on the class path) into the assets it links.
 * Usage: java -cp lunar.jar LunarCalendarAsset.java <output file>
 */
public class LunarCalendarAsset {
    // the day names of the tracked file (the app's ChineseNumbers.toDayText): 廿十 and 卅十 for 20 and 30
    private static final String[] DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "廿十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "卅十"};

    public static void main(String[] args) throws IOException {
        StringBuilder json = new StringBuilder("[");
        String yearSep = "", first = "1924-01-02", last = "2099-12-31";
        for (int y = 1923; y <= 2099; y++) {
            String monthSep = "";
            for (LunarMonth month : LunarYear.fromYear(y).getMonthsInYear()) {
                String daySep = "";
                for (int d = 1; d <= month.getDayCount(); d++) {
                    Solar solar = Solar.fromJulianDay(month.getFirstJulianDay() + d - 1);
                    String time = String.format("%04d-%02d-%02d", solar.getYear(), solar.getMonth(), solar.getDay());
                    if (time.compareTo(first) < 0 || time.compareTo(last) > 0) continue;
                    if (monthSep.isEmpty() && daySep.isEmpty()) {
                        json.append(yearSep).append("{\"lunarValue\":\"").append(Lunar.fromYmd(y, 1, 1).getYearInChinese())
                                .append("年\",\"dataList\":[\n");
                        yearSep = "]}]},\n";
                    }
                    if (daySep.isEmpty()) {
                        json.append(monthSep).append("{\"lunarValue\":\"").append(Lunar.fromYmd(y, month.getMonth(), 1).getMonthInChinese())
                                .append("月\",\"dataList\":[");
                        monthSep = "]},\n";
                    }
                    json.append(daySep).append("{\"lunarValue\":\"").append(DAYS[d - 1]).append("\",\"time\":\"").append(time).append("\"}");
                    daySep = ",";
                }
            }
        }
        json.append("]}]}]\n");
        Path out = Path.of(args[0]).toAbsolutePath();
        Files.createDirectories(out.getParent());
        Files.writeString(out, json, StandardCharsets.UTF_8);
    }
}
