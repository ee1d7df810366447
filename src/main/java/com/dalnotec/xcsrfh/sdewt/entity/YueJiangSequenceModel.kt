/*
 * Pairs a numeric gongId, default 0, with a result string.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class YueJiangSequenceModel {
    var gongId = 0
    var result = ""
}
