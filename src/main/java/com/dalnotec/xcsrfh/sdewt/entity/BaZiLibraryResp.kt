/*
 * Carries one page of BaZiLibraryModel entries plus the total entry count and page count.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.util.ArrayList

class BaZiLibraryResp {
    var code: Int = 0
    var count: Int = 0//总条数
    var pageCount: Int = 0//总页数
    var msg: String = ""
    var data: ArrayList<BaZiLibraryModel> = arrayListOf()
}
