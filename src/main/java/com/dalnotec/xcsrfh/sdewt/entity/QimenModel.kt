/*
 * Mutable result that joins a QimenBaziModel, a DunjiaModel, a QiMenDaYunYearModel list and string
 * labels.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class QimenModel {

    var caseName: String = ""

    /**
     * Nullable, unlike the other fields, so it stays null until assigned.
     */
    var baZi: QimenBaziModel? = null

    var paiType: String = ""

    var jieqi: String = ""

    var shengxiao: String = ""

    var dunJiaData: DunjiaModel? = null

    var yunMaps: List<QiMenDaYunYearModel> = mutableListOf()

    var solarTime: String = ""

    var apparentSolarTime: String = ""
}
