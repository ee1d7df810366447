/*
 * Carries a paged report list: status code, message, total count, page count and rows.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 排盘数据返回结果
 */
 class ComposingStickReportResp {
    var code = 0
    var msg = ""
    var count = 0
    var pageCount = 0 // 总页数
    var data = ArrayList<ComposingStickReportModel>()
}
