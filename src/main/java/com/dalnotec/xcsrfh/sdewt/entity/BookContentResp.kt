/*
 * Response carrying a code, a non-null message and a list of BookContentModel entries that starts
 * empty rather than null.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class BookContentResp {
    var code = 0
    var msg: String = ""
    var obj: List<BookContentModel> = ArrayList()
}
