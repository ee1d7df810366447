/*
 * Almanac response holding a status code, a message and the payload model.
 */
package com.dalnotec.xcsrfh.sdewt.entity

/**
 * 黄历
 */
class ChineseAlmanacResp {
    var code = 0
    var msg = ""
    /**
     * Starts as an empty model, not null.
     */
    var obj: ChineseAlmanacModel = ChineseAlmanacModel()

}
