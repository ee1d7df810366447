/*
 * Year string plus numeric month, day and hour, rendered as one timestamp.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SiZhuDateModel {
    var year = ""
    var month = 0
    var day = 0
    var hour = 0

    /**
     * Zero-pads each part to two digits, so year 1990, month 3, day 7 and hour 5 give "1990-03-07
     * 05:00".
     */
    val formatDate: String get() {
        val temMonth = String.format("%02d", month)
        val temDay = String.format("%02d", day)
        val temHour = String.format("%02d", hour)
        return "${year}-$temMonth-$temDay $temHour:00"
    }
}
