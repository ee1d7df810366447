/*
 * Pairs a code and message with an AppTipsModel that starts as an empty instance.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class AppTipsResp {
    var code: Int = 0
    var msg: String = ""
    var `object`: AppTipsModel = AppTipsModel()
}
