/*
 * Holds the type of entry kept in DunjiaModel.dunJiaVos: Int gongId and isMaXing, several strings
 * and a list of DunjiaDesModel details.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class DunjiaVosModel {
    var gongId = 0
    var isMaXing = 0

    var diPan: String = ""
    var tianPan: String = ""
    var jiuXing: String = ""
    var baShen: String = ""
    var baMeng: String = ""
    var diPanChangSheng: String = ""
    var tianPanChangSheng: String = ""
    var anGan: String = ""
    var diPanBaShen: String = ""
    var waiGan: String = ""
    var details: List<DunjiaDesModel> = arrayListOf()
}
