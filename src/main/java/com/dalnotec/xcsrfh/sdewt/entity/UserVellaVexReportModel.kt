/*
 * Holds one report record's ids, name, status and numeric type, and turns that type into a label.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 用户排盘报告Model
 */
class UserVellaVexReportModel {
    var id: String = ""
    var userCaseId: String = ""
    var vellaVexReportId: String = ""
    var vellaVexReportName: String = ""
    var reportStatus: Int = 0
    var reportType: Int = 0

    /**
     * Maps reportType 0 through 6 to a fixed label; any other value, such as -1 or 7, gives an
     * empty string.
     */
    fun getReportTypeValue(): String {
        when (reportType) {
            0 -> return "总盘"
            1 -> return "财运"
            2 -> return "爱情"
            3 -> return "亲情"
            4 -> return "父母"
            5 -> return "事业"
            6 -> return "婚姻"
            else -> return ""
        }
    }
}
