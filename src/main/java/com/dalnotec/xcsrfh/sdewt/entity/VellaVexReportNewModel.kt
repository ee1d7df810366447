/*
 * Report holder; reportStatus starts at -1, dataType at 0.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class VellaVexReportNewModel {
    var reportStatus: Int = -1

    var dataType = 0

    var dataTypeName = ""

    var report = ""
}
