/*
 * Holds a response code, message and string payload, with code defaulting to -1.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class AltitudeModel {
    var code: Int = -1
    var msg: String = ""
    var data: String = ""
}
