/*
 * Response wrapper with msg, code and a QimenModel obj that stays null until assigned.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class QimenResp {
    var msg: String = ""
    var code: Int = 0
    var obj: QimenModel? = null
}
