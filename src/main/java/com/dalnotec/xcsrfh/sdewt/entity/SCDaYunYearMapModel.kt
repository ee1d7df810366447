/*
 * Mutable holder of four string fields, each defaulting to empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SCDaYunYearMapModel {
    var daYunYear: String = ""
    var yunSui: String = ""
    var yunTianGan: String = ""
    var yunDiZhi: String = ""
}
