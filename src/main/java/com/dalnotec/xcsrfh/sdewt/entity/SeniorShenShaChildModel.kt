/*
 * Pairs a tianGanDiZhi string with a mutable list of ShenShaDataModel entries.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SeniorShenShaChildModel {

    var tianGanDiZhi = ""
    var shenShaVoList = ArrayList<ShenShaDataModel>()
}
