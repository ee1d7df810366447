/*
 * Wraps a code, a msg and a nested dictCode string.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class DictCodeBean {

    var code = 0
    var msg: String = ""
    /**
     * Backticks let the field use the Kotlin keyword object as its name.
     */
    var `object`: DictCode = DictCode()

    class DictCode {
        var dictCode: String = ""
    }
}
