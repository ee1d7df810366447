/*
 * Bare response holding only a status code and a message.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class CommonResultResp {
    var code = 0
    var msg = ""
}
