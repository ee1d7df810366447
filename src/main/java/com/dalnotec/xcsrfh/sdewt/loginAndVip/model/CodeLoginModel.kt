/*
 * Plain holder for a code login reply: code, messages and string payload.
 */
package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

/**
 * 验证码登录
 */
class CodeLoginModel {
    var code = 0
    var msg = ""
    var desc = ""

    var obj: String = ""
}
