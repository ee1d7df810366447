/*
 * Carries the phone number inside a mobile login check reply.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

// 自己的实体
class MobileLoginCheckDataModel {
    var phone:String = ""
}
