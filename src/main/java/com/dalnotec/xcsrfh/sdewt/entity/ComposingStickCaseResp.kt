/*
 * Paged list response: status code, message, total count, page count and the case records.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class ComposingStickCaseResp {
    var code: Int = 0
    var count = 0
    var pageCount = 0
    var data = java.util.ArrayList<ComposingStickCaseModel>()
    var msg = ""
}
