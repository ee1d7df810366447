/*
 * Forwards generic motion events on a view to the handler and returns its verdict on whether they
 * were consumed.
 */
package app.core.event.listener.event

import android.view.MotionEvent
import android.view.View
import bridge.handler.core.TertiaryEventHandler

internal class GenericMotionListener: View.OnGenericMotionListener {

    override fun onGenericMotion(view: View, event: MotionEvent) = handler?.onEvent(view, event) ?: false

    /**
     * A null handler makes onGenericMotion return false.
     */
    @JvmField
    var handler: TertiaryEventHandler? = null

}
