/*
 * Carries a result code, a message and a GenerateReportStatusModel filled with defaults.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class GenerateReportStatusResp {
    var code = 0
    var msg = ""

    var data: GenerateReportStatusModel = GenerateReportStatusModel()
}
