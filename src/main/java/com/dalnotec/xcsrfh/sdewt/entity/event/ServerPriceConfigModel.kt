/*
 * Serializable service price record with all fields as strings; getPrice chooses between its two
 * prices by the session's VIP state.
 */
package com.dalnotec.xcsrfh.sdewt.entity.event

import app.module.base.common.util.UserSessionManager

import java.io.Serializable

class ServerPriceConfigModel : Serializable {
    var id = ""

    var normalPrice = ""

    var memberPrice = ""

    var serverName = ""

    var customServerPhone = ""

    var serverType = ""

    var status = ""

    var createTime = ""

    var lastUpdateTime = ""

    var serverTypeName = ""

    // 会员返回会员价，否则返回普通价
    fun getPrice(): String {
        // Rereads the session on every call, so the result tracks VIP changes.
        return if (UserSessionManager.getInstance().isVip()) {
            memberPrice
        } else {
            normalPrice
        }
    }
}
