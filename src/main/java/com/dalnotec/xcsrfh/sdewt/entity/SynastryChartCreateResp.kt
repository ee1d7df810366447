/*
 * Save response pairing a code and message with the created chart's id.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 合盘保存响应
 */
class SynastryChartCreateResp {
    var code = 0
    var msg: String = ""
    var data: SynastryChartCreateModel = SynastryChartCreateModel()
}
