/*
 * Mutable report detail whose fields all start with non-null defaults; both methods reformat
 * solarTime through DateUtils.convertFormat.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import app.core.base.common.utils.DateUtils
import java.util.ArrayList

class ReportDetailModel {
    var reportStatus = 0
    var animal = ""
    var solarTime = ""
    var baZi = BaZiModel()
    var baZiVos = ArrayList<BaZiListOnSiZhuModel>()
    var vellaVexReport = VellaVexReportModel()
    var baZiOpinion = BaZiOpinionModel()


    fun getDateFormat(): String {
        return DateUtils.convertFormat(solarTime, "yyyy-MM-dd HH:ss", "yyyy年MM月dd日 HH:ss")
    }

    /**
     * The target pattern repeats the source pattern with 年, 月 and 日 in place of the dashes and the
     * space.
     */
    fun getSolarTimeText(): String {
        return DateUtils.convertFormat(solarTime, "yyyy-MM-dd HH:mm", "yyyy年MM月dd日 HH:mm")
    }
}
