/*
 * Holds an integer status and a user report id, defaulting to zero and empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class GenerateReportStatusModel {
    var status = 0
    var userReportId = ""
}
