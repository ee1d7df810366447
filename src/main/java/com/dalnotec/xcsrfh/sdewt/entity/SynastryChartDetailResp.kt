/*
 * Detail response whose payload field is obj, not data as elsewhere.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 合盘详情响应
 */
class SynastryChartDetailResp {
    var code = 0
    var msg: String = ""
    var obj: SynastryChartDetailModel = SynastryChartDetailModel()
}
