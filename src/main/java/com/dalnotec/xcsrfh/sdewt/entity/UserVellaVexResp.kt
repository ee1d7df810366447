/*
 * Pairs a code and message with a single string payload named data.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 用户创建排盘返回结果
 */
class UserVellaVexResp {
    var code: Int = 0
    var msg: String = ""
    var data: String = ""
}
