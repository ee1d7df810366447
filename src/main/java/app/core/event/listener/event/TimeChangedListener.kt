/*
 * Forwards time picker changes to the handler as view, hour of day and minute.
 */
package app.core.event.listener.event

import android.widget.TimePicker
import bridge.handler.core.PrimaryEventHandler

internal class TimeChangedListener: TimePicker.OnTimeChangedListener {

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) = handler?.onEvent(view, hourOfDay, minute) ?: Unit

    /**
     * While null, time changes are dropped.
     */
    @JvmField
    var handler: PrimaryEventHandler? = null

}
