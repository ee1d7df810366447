package com.dalnotec.xcsrfh.sdewt.view.lunarcalender;

/**
 * 五级联动的选择项进行选择的监听
 */
public interface LunarCalenderSelectedListener {

    /**
     * 五级联动的选择项进行选择的监听
     *
     * @param first  第一项的选择值
     * @param second 第二项的选择值
     * @param third 第三项的选择值
     * @param fourth 第四项的选择值
     * @param fifth 第五项的选择值
     */
    void onLinkageSelected(Object first, Object second, Object third,Object fourth,Object fifth);
}
