/*
 * Response holding a code, message and a default SwitchSetData payload.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SwitchSetModel {
    var code = 0
    var msg: String = ""
    var data: SwitchSetData = SwitchSetData()
}
