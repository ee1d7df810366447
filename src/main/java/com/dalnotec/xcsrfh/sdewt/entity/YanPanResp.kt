/*
 * Wraps a code and message; the QimenModel payload starts null.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 奇门盘响应对象
 */
class YanPanResp {
    var code = 0
    var msg = ""
    var obj: QimenModel? = null
}
