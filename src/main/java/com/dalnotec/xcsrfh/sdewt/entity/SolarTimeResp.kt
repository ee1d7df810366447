/*
 * Response wrapper carrying code, msg and a data string, defaulting to zero or empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SolarTimeResp {
    var code: Int = 0
    var msg: String =""
    var data :String =""
}
