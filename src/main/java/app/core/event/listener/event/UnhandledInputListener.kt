/*
 * Hands TV view input events that nothing else consumed to the handler and returns whether it
 * handled them.
 */
package app.core.event.listener.event

import android.media.tv.TvView
import android.view.InputEvent
import bridge.handler.core.SecondaryEventHandler

internal class UnhandledInputListener: TvView.OnUnhandledInputEventListener {

    override fun onUnhandledInputEvent(event: InputEvent): Boolean = handler?.onEvent(event) ?: false

    /**
     * A null handler makes every such event return false.
     */
    @JvmField
    var handler: SecondaryEventHandler? = null

}
