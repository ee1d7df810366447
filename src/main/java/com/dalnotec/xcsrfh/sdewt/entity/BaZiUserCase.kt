/*
 * Serializable, mutable record of a user's case: a date split into year, month, day and hour, a
 * group id, a case count, and free-text note fields.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

/**
 * 八字用户的案例
 */
class BaZiUserCase : Serializable {
    var id = 0L

    var year = 0
    var month = 0
    var day = 0
    var hour = 0
    var groupId = 0L
    var caseSize = 0
    var caseName = ""
    var caseRemark = ""//备注
    var career = ""//事业
    var qualification = ""//资格
    var wealth = ""//财富
    var marriage = ""//婚事
    var otherInformation = ""//其它信息
    var noteSummary = ""//备注摘要

}
