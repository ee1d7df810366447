/*
 * Report detail holding a list of VellaVexReportNewModel entries, a user report and
 * animalDignitary; every field starts with a non-null default.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import android.text.TextUtils
import app.core.base.common.utils.DateUtils
import java.util.ArrayList

class ReportDetailNewModel {
    var reportStatus = 0
    var animal = ""
    var solarTime = ""
    var baZi = BaZiModel()
    var baZiOpinion = BaZiOpinionModel()
    var baZiVos = ArrayList<BaZiListOnSiZhuModel>()
    var vellaVexReportVos = ArrayList<VellaVexReportNewModel>()
    var userVellaVexReport = UserVellaVexReportModel()
    var animalDignitary = ""

    fun getDateFormat(): String {
        // TextUtils.isEmpty is true for null or empty text, so a blank solarTime returns an empty
        // string without reaching DateUtils, unlike ReportDetailModel.getDateFormat.
        if (TextUtils.isEmpty(solarTime)) return ""
        return DateUtils.convertFormat(solarTime, "yyyy-MM-dd HH:ss", "yyyy年MM月dd日 HH:ss")
    }
}
