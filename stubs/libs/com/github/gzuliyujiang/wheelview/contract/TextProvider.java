// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelview.contract.TextProvider): an item that
// gives the text a WheelView shows for it.
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
