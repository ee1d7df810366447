package com.dalnotec.xcsrfh.sdewt.loginAndVip.wechatpay

/**
 * WeChat's answer to sns/oauth2/access_token.
 */
class WechatLoginModel {
    var access_token = ""
    var openid = ""
}
