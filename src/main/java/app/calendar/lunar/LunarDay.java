/*
 * One calendar cell for the year, month and day it is built from, carrying the today and weekend
 * flags, festivals and solar term that CalendarCache.buildMonth fills in. Its lunar date is worked
 * out through LunarMonthData.getLunarDate on first use and then kept, and the Chinese text getters
 * format that lunar month, day and year. of() returns the instance held in the shared month cache,
 * so setters called on it change what later lookups return.
 */
package app.calendar.lunar;

import app.util.calendar.lunar.ChineseNumbers;

/**
 * @description: 此类作用：显示农历和公历
 */
public class LunarDay {

    // 农历月份数组
    public static final String[] CHINESE_NUMERALS = {"零", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};


    public boolean isToday; // 是否为今天

    public boolean isWeekend;

    public String solarTerm;

    public Festivals festivals;
    public LunarDate lunar;
    public int year;
    public int month;
    public int day;


    // 构造函数
    public LunarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static LunarDay of(int y, int m, int d) {
        // Goes through the singleton cache, so it may build the whole month first, and it throws
        // RuntimeException when the day is not in that month's grid.
        return CalendarCache.getInstance().getDay(y, m, d);
    }

    // Getter和Setter方法
    public int getDay() {
        return day;
    }


    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setWeekend(boolean weekend) {
        isWeekend = weekend;
    }

    public String getMonthChinese() {
        ensureLunar();
        // The array is indexed directly by lunar month, so months 1 to 12 use its last twelve
        // entries and index 0 is never reached by them.
        return CHINESE_NUMERALS[lunar.month];
    }

    public String getDayChinese() {
        ensureLunar();
        // The lunar day's decimal digits are passed as characters; for example 15 becomes {'1',
        // '5'}.
        char[] dayNumeric = String.valueOf(lunar.day).toCharArray();
        return ChineseNumbers.toDayText(dayNumeric);
    }

    public String getYearChinese() {
        ensureLunar();
        int yearNumeric = lunar.year;
        return ChineseNumbers.toChineseDigits(yearNumeric);
    }

    public final void ensureLunar() {
        if (lunar == null) {
            // Goes through getLunar, so the conversion runs at most once per instance while lunar
            // stays set.
            lunar = getLunar();
        }
    }

    public void setFestivals(Festivals festivals) {
        this.festivals = festivals;
    }

    public void setSolarTerm(String solarTerm) {
        this.solarTerm = solarTerm;
    }


    public LunarDate getLunar() {
        if (lunar == null) {
            // Converts from this object's own year, month and day, and keeps the result in lunar
            // for later calls.
            lunar = LunarMonthData.getLunarDate(year, month, day);
        }
        return lunar;
    }

    // 方法：转换为字符串
    @Override
    public String toString() {
        return "LunarCalendar{" +
                "isToday=" + isToday +
                ", isWeekend=" + isWeekend +
                ", solarTerm='" + solarTerm + '\'' +
                ", festivals=" + festivals +
                ", year=" + year +
                ", month=" + month +
                ", day=" + day +
                '}';
    }
}
