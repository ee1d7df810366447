package com.dalnotec.xcsrfh.sdewt.entity

/**
 * Field initializers are the values until a response sets them. Most switches start true, but
 * book, install, update and pai-pan pdf start false.
 */
class SwitchSetData {
    companion object {
        /**
         * Codes for payMethod. They must match the numbers listed in that field's comment.
         */
        const val PAY_METHOD_BOTH = 1
        const val PAY_METHOD_WECHAT = 2
        const val PAY_METHOD_ALIPAY = 3
    }

    /**
     * 更换付款referer
     */
    var payReferer = ""

    /**
     * 付款方式 1:按系统默认来 2:隐藏支付宝，只显示微信 3:隐藏微信，只显示支付宝
     */
    var payMethod = PAY_METHOD_BOTH

    /**
     * 微信支付方式
     */
    var wxPayMethod = 1

    /**
     * 是否有排盘pdf
     */
    var is_show_pai_pan_pdf = false

    /**
     * 是否要开通会员才能访问
     */
    var if_need_vip: Boolean = false

    /**
     * 是否展示书籍   true显示  否则不显示
     */
    var is_show_book = false

    /**
     * 是否展示安装   true显示  否则不显示
     */
    var is_show_install = false

    /**
     * 是否显示版本更新   true显示  否则不显示
     */
    var is_show_update_version = false

    /**
     * 是否有排盘报告   true显示  否则不显示
     */
    var is_have_pai_pan_report: Boolean = true

    /**
     * 是否有报告详情   true显示  否则不显示
     */
    var is_have_pai_pan_report_detail: Boolean = true

    /**
     * 是否有合盘分析   true显示  否则不显示
     */
    var is_have_he_pan: Boolean = true

    /**
     * 合盘分析、是否显示合盘详解   true显示  否则不显示
     */
    var is_show_he_pan_paraphrase: Boolean = true

    /**
     * 是否显示官网   true显示  否则不显示
     */
    var is_show_official: Boolean = true

    /**
     * 是否显示骨重   true显示  否则不显示
     */
    var is_show_gu_zhong: Boolean = true

    /**
     * 是否显示古籍藏书   true显示  否则不显示
     */
    var is_show_ancient_book: Boolean = true

    /**
     * 是否显示个人万年历   true显示  否则不显示
     */
    var is_show_person_calender: Boolean = true

    /**
     * 是否显示时辰详情   true显示  否则不显示
     */
    var is_show_hour_detail: Boolean = true

    /**
     * 是否显示吉日   true显示  否则不显示
     */
    var is_show_lucky_day: Boolean = true

    /**
     * 是否显示功能   true显示  否则不显示
     */
    var is_show_func: Boolean = true

    /**
     * 是否显示八字库   true显示  否则不显示
     */
    var is_show_ba_zi_library: Boolean = true

    /**
     * 是否显示八字库子项   true显示  否则不显示
     */
    var is_show_ba_zi_library_child: Boolean = true

    /**
     * 是否有排盘VIP   true显示  否则不显示
     */
    var is_have_pai_pan_vip: Boolean = true

    /**
     * 是否有奇门排盘
     */
    var is_have_qimenpaipan: Boolean = true

    /**
     * 支付页面来源（H5PayActivity 作为 Referer）
     */
    var orderUrl = ""
}
