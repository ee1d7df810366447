// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener):
// told the position and item chosen when an OptionPicker is confirmed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
