/*
 * Plain fields where token, mobile and msg default to empty strings rather than null.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

class MobileLoginModel {   //移动登录 返回的实体

    var token:String = ""
    var mobile:String = "" //手机号
    var isPrefetchResult = false // 设置是否启用预取号响应模式，默认关闭

    var msg:String = ""



}
