/*
 * Pairs a code and message with a UserIsPayModel stored under obj.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 用户是否付费返回结果
 */
class UserIsPayResp {
    var code: Int = 0
    var msg: String = ""
    var `obj`: UserIsPayModel = UserIsPayModel()
}
