/*
 * Mutable holder for one tool entry; every field starts at zero or an empty string.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 工具数据结果
 */
class ToolModel {
    var id: Long = 0
    var status: Int = 0
    var appid: String = ""
    var packageName: String = ""
    var channel: String = ""
    var downloadUrl: String = ""
    var channelPackageName: String = ""
    var icon: String = ""
}
