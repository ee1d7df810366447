// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelview.contract.WheelFormatter): turns a
// WheelView item into the text shown for it.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
