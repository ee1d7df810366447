/*
 * Item with a title and two values; both selection flags start false and are set after
 * construction.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SiZhuSelectModel(
    var title: String,

    var tianGanValue: String,

    var diZhinValue: String
) {
    var isDiZhiSelect = false
    var isTianGanSelect = false
}
