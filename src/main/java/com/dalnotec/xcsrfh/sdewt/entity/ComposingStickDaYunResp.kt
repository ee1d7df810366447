/*
 * Response wrapper with a status code, a message and a nullable obj payload.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class ComposingStickDaYunResp {
    var obj: ComposingStickDaYunModel? = null
    var code = 0

    var msg = ""
}
