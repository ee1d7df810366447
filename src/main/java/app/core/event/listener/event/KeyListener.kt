/*
 * Sends key events on a view to the handler, with key code and event, and returns whether they
 * were consumed.
 */
package app.core.event.listener.event

import android.view.KeyEvent
import android.view.View
import bridge.handler.core.PrimaryEventHandler

internal class KeyListener: View.OnKeyListener {

    override fun onKey(view: View, keyCode: Int, event: KeyEvent) = handler?.onEvent(view, keyCode, event) ?: false

    /**
     * A null handler makes every key return false.
     */
    @JvmField
    var handler: PrimaryEventHandler? = null

}
