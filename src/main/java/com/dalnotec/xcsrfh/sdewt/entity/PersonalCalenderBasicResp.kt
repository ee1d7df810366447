/*
 * Pairs a code and message with a personal chart payload that defaults to an empty model.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class PersonalCalenderBasicResp {
    var code: Int = 0
    var msg: String = ""
    var obj : PersonalCalenderBasicModel = PersonalCalenderBasicModel()
}
