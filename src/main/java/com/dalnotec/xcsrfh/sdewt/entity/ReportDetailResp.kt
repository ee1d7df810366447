package com.dalnotec.xcsrfh.sdewt.entity

/**
 * Response envelope holding a code, a message and a ReportDetailModel payload, each with a
 * default.
 */
class ReportDetailResp {
    var code = 0
    var msg = ""
    var obj = ReportDetailModel()
}
