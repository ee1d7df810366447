/*
 * LitePal-stored default time settings: a selected date that starts as today, its description, a
 * type position and a daylight-saving flag.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import app.core.base.common.utils.DateUtils
import org.litepal.crud.LitePalSupport

class CSDefaultTimeModel(
        val defaultType: Int = 1,
        var selectDate: String = DateUtils.getCurrentDate(), // 默认为当前日期
        var dateDesc: String = "",
        var typePosition: Int = 0,
        var isDST: Boolean = false,
) : LitePalSupport() {
    /**
     * Starts at 1 and is not a constructor parameter.
     */
    var id: Long = 1
}
