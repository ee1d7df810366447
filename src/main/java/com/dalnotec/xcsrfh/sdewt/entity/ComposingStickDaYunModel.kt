/*
 * Holds a list of DaYunYearMapModel entries and a single naYinYear string.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class ComposingStickDaYunModel {

    var daYunYearMap = ArrayList<DaYunYearMapModel>()


    var naYinYear = ""
}
