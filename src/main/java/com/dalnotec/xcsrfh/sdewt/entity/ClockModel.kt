/*
 * Clock title paired with a list of DunjiaVosModel entries, empty by default.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class ClockModel {
    var title = "" // 时钟标题
    var vos: MutableList<DunjiaVosModel> = arrayListOf()
}
