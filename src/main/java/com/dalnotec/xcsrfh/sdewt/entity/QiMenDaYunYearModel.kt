/*
 * Holds one period's values as strings that are empty by default, with that period's year entries
 * kept in liuNianList.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class QiMenDaYunYearModel {
    var yunTianGan: String = ""
    var yunFuXinStr: String = ""
    var daYunYear: String = ""
    var liuNianCount: String = ""
    var yunZhuXinStr: String = ""
    var yunSui: String = ""
    var isXiaoYun: String = ""
    var yunDiZhi: String = ""
    var liuNianList: List<QiMenLiuNianModel> = arrayListOf()
}
