// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter): the texts
// a DatimeWheelLayout shows for hour and minute numbers.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface TimeFormatter {
    String formatHour(int hour);

    String formatMinute(int minute);
}
