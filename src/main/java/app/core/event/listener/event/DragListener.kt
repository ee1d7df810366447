/*
 * Routes drag events for a view to the handler, whose result tells Android whether the event was
 * consumed.
 */
package app.core.event.listener.event

import android.view.DragEvent
import android.view.View
import bridge.handler.core.TertiaryEventHandler

internal class DragListener: View.OnDragListener {

    override fun onDrag(view: View, event: DragEvent) =  handler?.onEvent(view, event) ?: false

    /**
     * While null, onDrag returns false.
     */
    @JvmField
    var handler: TertiaryEventHandler? = null

}
