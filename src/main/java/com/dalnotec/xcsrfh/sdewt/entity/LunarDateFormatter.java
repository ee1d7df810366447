/*
 * Formats wheel-picker values: the year in Chinese digits, and month and day as plain numbers with
 * 月 or 日 added, for example 3 gives "3月".
 */
package com.dalnotec.xcsrfh.sdewt.entity;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import app.util.calendar.lunar.ChineseNumbers;

public class LunarDateFormatter implements DateFormatter {
    @Override
    public String formatYear(int year) {
        return ChineseNumbers.toChineseDigits(year) + "";
    }

    @Override
    public String formatMonth(int month) {
        return month+"月";
    }

    @Override
    public String formatDay(int day) {
        return day+"日";
    }
}
