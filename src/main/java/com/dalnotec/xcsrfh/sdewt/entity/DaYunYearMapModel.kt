/*
 * Implements Serializable for Java serialization, which succeeds only if BaZiListOnSiZhuModel is
 * also Serializable.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

class DaYunYearMapModel : Serializable {
    var isXiaoYun = 0
    var yunTianGan: String = ""
    var daYunYear: String = ""
    var yunVellaVexData: BaZiListOnSiZhuModel = BaZiListOnSiZhuModel()
    var yunSui: String = ""
    var yunDiZhi: String = ""
    var liuNianCount = 10
}
