/*
 * LitePal table keeping one launch count per day, keyed by time. countToday reads today's row,
 * writes the incremented count back, and then posts an update event.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import app.core.base.common.utils.DateUtils
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

class ComposingStickCountModel(
    var time: Long, var todayCount: Int
) : LitePalSupport() {

    var id: Long = 0

    companion object {
        /** 起盘一次：今日的次数加一（我的页面显示） */
        @JvmStatic
        fun countToday() {
            val today = DateUtils.getToday()
            val model = LitePal.where("time = ?", "$today").findFirst(ComposingStickCountModel::class.java)
            // saveOrUpdate with "time = ?" updates today's row, or inserts one if it is missing.
            // The first call of a day stores 1.
            ComposingStickCountModel(today, (model?.todayCount ?: 0) + 1).saveOrUpdate("time = ?", "$today")
            // The event is posted only after the save, so listeners that reload read the new
            // count.
            EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_COMPOSING_STICK_COUNT_UPDATE))
        }
    }
}
