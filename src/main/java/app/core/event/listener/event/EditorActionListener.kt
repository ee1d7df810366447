/*
 * Hands editor actions, with the action id and the possibly null key event, to the handler and
 * returns its result.
 */
package app.core.event.listener.event

import android.view.KeyEvent
import android.widget.TextView
import bridge.handler.core.PrimaryEventHandler

internal class EditorActionListener: TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?) = handler?.onEvent(view, actionId, event) ?: false

    /**
     * Without a handler, returns false, so the action counts as unhandled.
     */
    @JvmField
    var handler: PrimaryEventHandler? = null

}
