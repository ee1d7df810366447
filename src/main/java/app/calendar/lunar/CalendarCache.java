/*
 * Builds 6×7 month grids of LunarDay cells from LunarMonthData and keeps them per year and month
 * behind a lazily created singleton. getMonthCache returns a stored grid or calls buildMonth on a
 * miss and stores the result, and getDay scans that grid for one day number. buildMonth gives each
 * filled cell its festivals, today flag, weekend flag and solar term, and leaves cells marked -1
 * as null. Callers get the stored arrays and LunarDay objects themselves, so changes to them show
 * up in later lookups.
 */
package app.calendar.lunar;

import app.util.calendar.lunar.ChineseNumbers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * @description: 此类作用：日历数据的缓存
 */
public class CalendarCache {

    /**
     * Written only inside the class lock; volatile so a thread that reads it as non-null also sees
     * a fully constructed object.
     */
    public static volatile CalendarCache instance; // 单例实例
    // 缓存结构：年份 -> 月份 -> 该月的日期数据
    public static final Map<Integer, Map<Integer, LunarDay[][]>> CACHE = new WeakHashMap<>();


    /**
     * 返回单例缓存
     */
    public static CalendarCache getInstance() {
        if (instance == null) {
            synchronized (CalendarCache.class) {
                // The second null check under the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new CalendarCache();
                }
            }
        }
        return instance;
    }

    /**
     * 获取该月的日期
     *
     * @param year  年
     * @param month 月
     * @return 2维数组
     */
    public LunarDay[][] getMonthCache(int year, int month) {
        // Year keys in CACHE are weakly held, so a year's entry can vanish after garbage
        // collection and is then rebuilt on the next call.
        Map<Integer, LunarDay[][]> yearMap = CACHE.get(year);

        // An empty year map is handled like a missing one: the month is built and the map is
        // stored under the year again.
        if (yearMap == null || yearMap.size() == 0) {
            if (yearMap == null) {
                yearMap = new HashMap<>();
            }
            LunarDay[][] calendars = buildMonth(year, month);
            yearMap.put(month, calendars);
            CACHE.put(year, yearMap);
            return calendars;
        } else {

            LunarDay[][] cache = yearMap.get(month);
            if (cache != null) {
                return cache;
            }

            // Example: once (2024, 5) is cached, a call for (2024, 6) finds the year map, misses
            // month 6, builds it and adds it to the same map object, which CACHE already holds.
            LunarDay[][] calendars = buildMonth(year, month);

            yearMap.put(month, calendars);
            return calendars;
        }
    }

    public final LunarDay[][] buildMonth(int year, int month) {
        // Six rows of seven columns; cells with no day number stay null.
        LunarDay[][] lunarDays = new LunarDay[6][7];
        int[][] days = LunarMonthData.getDayNumbers(year, month);
        // The festivals grid uses the same row and column indices as the days grid.
        Festivals[][] festivals = LunarMonthData.getFestivals(year, month);
        Set<Integer> weekendDays = LunarMonthData.getWeekendDays(year, month);
        for (int i = 0; i < lunarDays.length; i++) {
            for (int j = 0; j < lunarDays[i].length; j++) {
                // -1 marks a grid cell that holds no day of this month.
                if (days[i][j] != -1) {
                    LunarDay day = new LunarDay(year, month, days[i][j]);
                    String chinessDay = day.getDay() + "";
                    day.setFestivals(festivals[i][j]);
                    day.setToday(LunarMonthData.isToday(day));
                    // weekendDays holds day-of-month numbers, so the match is on the day number
                    // alone.
                    if (weekendDays.contains(day.getDay())) {
                        day.setWeekend(true);
                    }
                    // The solar term is looked up only when ChineseNumbers.isNotEmpty accepts the
                    // day number's text, for example "15".
                    if (ChineseNumbers.isNotEmpty(chinessDay)) {
                        day.setSolarTerm(LunarMonthData.getSolarTerm(year, month, day.getDay()));
                    }
                    lunarDays[i][j] = day;
                }
            }
        }

        return lunarDays;
    }

    /**
     * 获取公历数据
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @return 公历数据
     */
    public LunarDay getDay(int year, int month, int day) {
        // May build and cache the whole month as a side effect.
        LunarDay[][] cache = getMonthCache(year, month);

        for (LunarDay[] lunarDays : cache) {
            for (LunarDay lunarDay : lunarDays) {
                // Null cells are skipped and the first cell with a matching day number is
                // returned.
                if (lunarDay != null && lunarDay.getDay() == day) {
                    return lunarDay;
                }
            }
        }
        // Reached when no cell in the grid holds the requested day number.
        throw new RuntimeException("This day is NOT FOUND!");
    }




}
