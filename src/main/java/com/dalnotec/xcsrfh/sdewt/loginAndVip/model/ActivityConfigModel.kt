/*
 * Holds one activity configuration record as plain mutable fields, with defaults of -1 for type
 * and state, and derives from activeType whether to save a start time and how long a countdown
 * runs.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

class ActivityConfigModel {
    var activeId: String = ""
    var id: Long = 0
    var activeType: Int = -1      //活动类型
    var activeName: String = ""
    var vipKey: String = ""//vip 类型
    var appid: String = ""//应用编码
    var appName: String = ""
    var state: Int = -1   //状态

    var stTime: String = ""
    var endTime: String = ""
    var oldPrice: String = ""
    var newPrice: String = ""

    var saleCycle: Long = 0        //销售周期 单位分钟
    var saleBanner: String = ""        //活动banner
    var activityDeadline: Long = 0        //活动截止时间 单位毫秒
    var newUserTime: Long = 0          //新用户专享时间
    var paperWork: String = ""
    var createDate: String = ""
    var updateDate: String = ""

    var remark: String = ""//备注


    var imageUrl: String? = null      //图片url
    var backgroundUrl: String? = null  //背景图

    /**
     * 是否需要保存开始时间
     */
    val isNeedSaveStartTime: Boolean
        get() = activeType == 2 || activeType == 3

    /**
     * Countdown length in milliseconds. Type 1 returns newUserTime unchanged. Type 2 converts
     * saleCycle from minutes, so 30 gives 30*60*1000 = 1,800,000. Every other type, including the
     * default -1, returns activityDeadline.
     */
    val downTimeMills: Long
        get() {
            return when (activeType) {
                1 -> newUserTime
                2 -> {
                    saleCycle * 60 * 1000
                }
                else -> {
                    activityDeadline
                }
            }
        }


}
