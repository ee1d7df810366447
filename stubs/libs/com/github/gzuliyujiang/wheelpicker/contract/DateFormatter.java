// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.contract.DateFormatter): the texts
// a DatimeWheelLayout shows for year, month and day numbers.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface DateFormatter {
    String formatYear(int year);

    String formatMonth(int month);

    String formatDay(int day);
}
