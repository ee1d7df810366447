/*
 * Mutable case record with a numeric id, a name, two date strings and an integer sex code.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SCBasicInfoModel {
    var userCaseId = 0L
    var userCaseName: String = ""
    var solarTime: String = ""
    var nongLiDate: String = ""
    var sex: Int = 0
}
