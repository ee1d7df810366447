/*
 * Pairs a code and message with a calendar payload that defaults to an empty model.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class PerpetualCalendarResp {
    var code: Int = 0
    var msg: String = ""
    var obj: PerpetualCalendarModel = PerpetualCalendarModel()
}
