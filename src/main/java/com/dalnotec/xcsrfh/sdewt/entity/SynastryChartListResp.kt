/*
 * List response carrying code, message, count, pageCount and an initially empty entry list.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.util.ArrayList

/**
 * 合盘列表响应
 */
class SynastryChartListResp {
    var code = 0
    var count = 0
    var pageCount = 0
    var msg: String = ""
    var data: ArrayList<SynastryChartListModel> = ArrayList()
}
