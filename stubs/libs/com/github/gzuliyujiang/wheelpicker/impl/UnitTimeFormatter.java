// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.impl.UnitTimeFormatter): hour and
// minute numbers with their Chinese units, e.g. 6点 / 5分.
package com.github.gzuliyujiang.wheelpicker.impl;

import com.github.gzuliyujiang.wheelpicker.contract.TimeFormatter;

public class UnitTimeFormatter implements TimeFormatter {
    @Override
    public String formatHour(int hour) {
        return hour + "点";
    }

    @Override
    public String formatMinute(int minute) {
        return minute + "分";
    }
}
