/*
 * Wraps a code, a message and a QimenModel that stays null until set.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class MingLiResp {
    var code: Int = 0
    var obj: QimenModel? = null
    var msg: String = ""
}
