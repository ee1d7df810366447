/*
 * Pairs a code and message with a TypeModel list; backticks let the keyword object serve as a
 * field name.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 *案例返回结果
 */
class TypeAllResp {
    var code: Int = 0
    var msg: String = ""
    var `object`: List<TypeModel> = arrayListOf()
}
