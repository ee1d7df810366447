/*
 * On a throttled click, posts an EventBusBean tagged TAG_TO_BAZI_REFRESH on the default EventBus
 * and then finishes the YanPanActivity. The event is posted before the activity closes.
 */
package com.dalnotec.xcsrfh.sdewt.activity.qimen

import android.view.View
import android.widget.Checkable
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig
import org.greenrobot.eventbus.EventBus
import app.bazi.module.module.common.util.getLastClickTime
import app.bazi.module.module.common.util.setLastClickTime

class ExitEventClickListener : View.OnClickListener {
    private var targetView: View
    private var minInterval: Long
    private var activity:YanPanActivity

    constructor(view: View,minInterval:Long,activity:YanPanActivity):super(){
        this.targetView=view
        this.minInterval=minInterval
        this.activity=activity
    }
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // ignore repeated clicks within minInterval; checkable views always pass
        if (currentTime - getLastClickTime(targetView) > minInterval||targetView is Checkable) {
            // The timestamp is stored first, so a second tap within minInterval while the activity
            // is finishing posts no second refresh event.
            setLastClickTime(targetView, currentTime)
            EventBus.getDefault().post(EventBusBean(EventTagConfig.TAG_TO_BAZI_REFRESH))
            activity.finish()
        }
    }
}
