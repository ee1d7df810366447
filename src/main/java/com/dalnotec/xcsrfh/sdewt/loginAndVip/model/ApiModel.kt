package com.dalnotec.xcsrfh.sdewt.loginAndVip.model

/**
 * The backend's answer to the account calls (login, register, password, VIP check): code 200 with
 * the user in obj, -1 when the interceptor found the signature wrong.
 */
class ApiModel {
    var code = 0
    var msg: String = ""
    var obj: User = User()
}
