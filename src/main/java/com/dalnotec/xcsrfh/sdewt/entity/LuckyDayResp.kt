/*
 * Wraps a response code, a message and a LuckyDayModel that is never null.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class LuckyDayResp {
    var code: Int = 0
    var msg: String = ""
    var obj: LuckyDayModel = LuckyDayModel()
}
