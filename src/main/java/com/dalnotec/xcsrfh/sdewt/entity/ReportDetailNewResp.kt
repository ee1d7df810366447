package com.dalnotec.xcsrfh.sdewt.entity

/**
 * Response envelope holding a code, a message and a ReportDetailNewModel payload, each with a
 * default.
 */
class ReportDetailNewResp {
    var code = 0
    var msg = ""
    var obj = ReportDetailNewModel()
}
