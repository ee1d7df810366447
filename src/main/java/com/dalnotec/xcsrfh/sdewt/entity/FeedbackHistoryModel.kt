/*
 * Mutable record of one feedback entry, with every field defaulting to zero or an empty string.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class FeedbackHistoryModel {
    var contactType = 0
    var id: Long = 0
    var status = 0
    var userId = ""
    var username = ""
    var channel = ""
    var contactData = ""
    var replyMessage = ""
    var replyTime = ""
    var imgSrc = ""
    var createTime = ""
}
