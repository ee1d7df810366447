/*
 * Carries a result code, a message and one GeJuModel that starts out empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class GeJuResp {
    var code = 0
    var msg = ""

    var obj: GeJuModel = GeJuModel()


}
