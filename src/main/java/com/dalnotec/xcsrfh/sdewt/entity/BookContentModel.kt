/*
 * Mutable record of one passage from a book: its ids, titles, tianGanDay and diZhiMonth values,
 * and its sentence with a translation.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class BookContentModel {
    var id: Long = 0
    var bookId: Long = 0
    var bookName: String = ""
    var title: String = ""
    var childTitle: String = ""
    var tianGanDay: String = ""//天干 日
    var diZhiMonth: String = ""//地支 月
    var sentence: String = ""
    var translate: String = ""
}
