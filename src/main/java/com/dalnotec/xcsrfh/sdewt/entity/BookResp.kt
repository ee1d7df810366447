/*
 * Paged response carrying a status code, total count, page count, message and books.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class BookResp {
    var code: Int = 0
    var count: Int = 0
    var pageCount: Int = 0
    var msg:String = ""
    var data: List<BookModel> = arrayListOf()
}
