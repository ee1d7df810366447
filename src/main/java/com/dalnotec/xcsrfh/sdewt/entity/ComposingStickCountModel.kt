package com.dalnotec.xcsrfh.sdewt.entity

import org.litepal.crud.LitePalSupport

/**
 * Stored through LitePal; every row is created with both time and todayCount.
 */
class ComposingStickCountModel(
    var time: Long, var todayCount: Int
) : LitePalSupport() {

    var id: Long = 0
}
