/*
 * Wraps a list of day records with an error code and message.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class LuckyDayListResp {
    var obj=arrayListOf<LuckyDayListModel>()
    /**
     * 错误代码
     */
    var code=0
    /**
     * 错误信息
     */
    var msg:String=""

}
