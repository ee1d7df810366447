/*
 * Serializable record tying a book id to a directory title and subtitle.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.io.Serializable

class BookReadRecordModel : Serializable {
    var bookId: Long = 0
    var directoryTitle: String = ""
    var directorySubTitle: String = ""
}
