package tai.mengzhu.circle.util;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

/**
 * Date helpers of the almanac screen. Dates go in and out as "y/m/d" with no zero padding.
 */
public class DateUtils {

    public static String getWeek(String date) {
        return "星期" + parse(date).getWeekInChinese();
    }

    public static String getLunarDate(String year, String month, String day) {
        Lunar lunar = Solar.fromYmd(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day)).getLunar();
        return lunar.getYearInGanZhi() + "年" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    public static String getNextDay(String date) {
        return format(parse(date).next(1));
    }

    public static String getPreviousDay(String date) {
        return format(parse(date).next(-1));
    }

    private static Solar parse(String date) {
        String[] parts = date.split("/");
        return Solar.fromYmd(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    private static String format(Solar solar) {
        return solar.getYear() + "/" + solar.getMonth() + "/" + solar.getDay();
    }
}
