/*
 * Paged result: a code, message, total and page counts, and a TypeModel list.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 *案例返回结果
 */
class TypeResp {
    var code: Int = 0
    var count: Int = 0
    var pageCount: Int = 0
    var msg: String = ""
    var data: List<TypeModel> = arrayListOf()
}
