/*
 * Response wrapper carrying a status code, a message and one chart result model.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class CSBasicResp {
    var code: Int = 0
    var msg:String=""
    var obj: CSBasicModel = CSBasicModel()
}
