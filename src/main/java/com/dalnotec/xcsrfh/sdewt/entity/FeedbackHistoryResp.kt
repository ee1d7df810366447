/*
 * Holds a result code, a message, paging counts and a list of FeedbackHistoryModel entries.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.util.ArrayList

class FeedbackHistoryResp {
    var code = 0
    var msg = ""

    var count = 0
    var pageCount = 0
    var data: ArrayList<FeedbackHistoryModel> = arrayListOf()

}
