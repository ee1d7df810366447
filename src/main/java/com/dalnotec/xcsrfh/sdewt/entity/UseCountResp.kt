/*
 * Pairs a code and message with a single UseCountModel created as the default.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 使用次数返回数据
 */
class UseCountResp {
    var code: Int = 0
    var msg: String = ""
    var `object`: UseCountModel = UseCountModel()
}
