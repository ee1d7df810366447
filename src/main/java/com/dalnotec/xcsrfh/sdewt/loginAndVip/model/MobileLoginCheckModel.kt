/*
 * Mobile login check reply: code, message and a data object that starts out non-null.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

// 实体

class MobileLoginCheckModel {
    var code = 0
    var msg:String = ""
    var data = MobileLoginCheckDataModel()
}
