/*
 * Plain holder for a report text with its date, hour and sex.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class VellaVexReportModel {
    var id: Long = 0
    var year = ""
    var month = ""
    var day = ""
    var hour = ""
    var sex = ""
    var report = ""
}
