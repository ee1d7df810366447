/*
 * Pairs a code and message with an AppUpdateModel in obj, starting as an empty instance.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class AppUpdateResp {
    var code: Int = 0
    var msg: String = ""
    var obj: AppUpdateModel = AppUpdateModel()
}
