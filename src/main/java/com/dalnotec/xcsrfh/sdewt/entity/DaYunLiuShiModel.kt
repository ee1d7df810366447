/*
 * Holds an Int hour, two strings and a BaZiListOnSiZhuModel, all defaulted.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class DaYunLiuShiModel {
    var hour = 0
    var tianGanHour: String = ""
    var diZhiHour: String = ""
    var baZiShenShaVo: BaZiListOnSiZhuModel = BaZiListOnSiZhuModel()
}
