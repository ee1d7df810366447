/*
 * Response wrapper carrying a status code, a message and a list of directory models.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class BookDirectoryResp {
    var code: Int = 0
    var msg:String = ""
    var obj: List<BookDirectoryModel> = arrayListOf()
}
