package app.calendar.lunar;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

/**
 * The month grid (six weeks from Sunday) and each day's lunar date, festivals and solar term, by
 * cn.6tail lunar.
 */
final class LunarMonthData {
    private LunarMonthData() {
    }

    /** Day numbers by week row and weekday column; -1 marks a cell outside the month. */
    static int[][] getDayNumbers(int year, int month) {
        int[][] days = new int[6][7];
        for (int[] row : days) {
            Arrays.fill(row, -1);
        }
        Calendar first = new GregorianCalendar(year, month - 1, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - 1;
        for (int d = 1; d <= first.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            days[(offset + d - 1) / 7][(offset + d - 1) % 7] = d;
        }
        return days;
    }

    static Festivals[][] getFestivals(int year, int month) {
        int[][] days = getDayNumbers(year, month);
        Festivals[][] festivals = new Festivals[6][7];
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                if (days[i][j] == -1) {
                    continue;
                }
                Solar solar = Solar.fromYmd(year, month, days[i][j]);
                festivals[i][j] = new Festivals();
                for (String name : solar.getFestivals()) {
                    festivals[i][j].add(name);
                }
                for (String name : solar.getLunar().getFestivals()) {
                    festivals[i][j].add(name);
                }
            }
        }
        return festivals;
    }

    static Set<Integer> getWeekendDays(int year, int month) {
        Set<Integer> weekend = new HashSet<>();
        int[][] days = getDayNumbers(year, month);
        for (int[] row : days) {
            if (row[0] != -1) weekend.add(row[0]);
            if (row[6] != -1) weekend.add(row[6]);
        }
        return weekend;
    }

    static boolean isToday(LunarDay day) {
        Calendar now = Calendar.getInstance();
        return day.getYear() == now.get(Calendar.YEAR) && day.getMonth() == now.get(Calendar.MONTH) + 1
                && day.getDay() == now.get(Calendar.DAY_OF_MONTH);
    }

    static String getSolarTerm(int year, int month, int day) {
        return Solar.fromYmd(year, month, day).getLunar().getJieQi();
    }

    /** The lunar year, month (a leap month by its number) and day. */
    static LunarDate getLunarDate(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return new LunarDate(lunar.getYear(), Math.abs(lunar.getMonth()), lunar.getDay());
    }
}
