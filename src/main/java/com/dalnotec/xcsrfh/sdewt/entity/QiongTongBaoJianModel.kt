/*
 * Mutable record: a Long id plus sentence, name and translate strings that start empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class QiongTongBaoJianModel {
    var id: Long = 0
    var sentence = ""
    var name = ""
    var translate = ""
}
