package com.dalnotec.xcsrfh.sdewt.loginAndVip.wechatpay

/**
 * WeChat's answer to sns/userinfo; errcode is set only on a failure.
 */
class WechatUserInfo {
    val errcode: String? = null
    var nickname = ""
    var openid = ""
}
