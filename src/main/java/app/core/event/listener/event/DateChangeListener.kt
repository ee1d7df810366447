/*
 * Forwards calendar day selections to the handler as view, year, month and day of month, in that
 * order.
 */
package app.core.event.listener.event

import android.widget.CalendarView
import bridge.handler.core.QuaternaryEventHandler

internal class DateChangeListener: CalendarView.OnDateChangeListener {

    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int)
            = handler?.onEvent(view, year, month, dayOfMonth) ?: Unit

    /**
     * Null until assigned; selections are then ignored.
     */
    @JvmField
    var handler: QuaternaryEventHandler? = null

}
