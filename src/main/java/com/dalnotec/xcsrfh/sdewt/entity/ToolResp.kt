/*
 * Pairs a code and message with a list of ToolModel entries.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 工具数据返回
 */
class ToolResp{
    var code: Int = 0
    var msg: String = ""
    var data: List<ToolModel> = arrayListOf()
}
