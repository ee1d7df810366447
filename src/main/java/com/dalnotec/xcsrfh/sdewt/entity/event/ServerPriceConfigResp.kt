/*
 * Wraps a code and message around data, initially an empty ServerPriceConfigModel.
 */
package com.dalnotec.xcsrfh.sdewt.entity.event

class ServerPriceConfigResp {
    var code = 0
    var msg = ""
    var data: ServerPriceConfigModel = ServerPriceConfigModel()
}
