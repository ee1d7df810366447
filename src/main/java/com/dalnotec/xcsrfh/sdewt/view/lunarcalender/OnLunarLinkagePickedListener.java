package com.dalnotec.xcsrfh.sdewt.view.lunarcalender;

/**
 * 五级联动选择器点确定时的回调：五个滚轮的选中项
 */
public interface OnLunarLinkagePickedListener {
    void onLinkagePicked(Object first, Object second, Object third, Object fourth, Object fifth);
}
