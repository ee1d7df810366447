/*
 * Response wrapper whose obj payload defaults to an empty SiZhuModel, alongside code and msg.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SiZhuResp {

    var code: Int = 0

    var msg: String = ""

    var obj : SiZhuModel = SiZhuModel()
}
