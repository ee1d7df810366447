/*
 * Holds isYang, five strings and three lists of DunjiaVosModel, YueJiangSequenceModel and
 * ClockModel entries.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class DunjiaModel {
    var isYang = 0
    var zhiShi: String = ""
    var zhiFu: String = ""
    var xunShou: String = ""
    var juShu: String = ""
    var maXing: String = ""
    /**
     * Each list is typed as read-only List, so callers replace it instead of adding to it.
     */
    var dunJiaVos: List<DunjiaVosModel> = arrayListOf()
    var yueJiangSequence: List<YueJiangSequenceModel> = arrayListOf()
    var clockwiseList: List<ClockModel> = arrayListOf()
}
