/*
 * Relays view scroll changes to the handler as view, new x and y, then old x and y offsets.
 */
package app.core.event.listener.event

import android.view.View
import bridge.handler.core.QuinaryEventHandler

internal class ScrollChangeListener: View.OnScrollChangeListener {

    override fun onScrollChange(view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
            = handler?.onEvent(view, scrollX, scrollY, oldScrollX, oldScrollY) ?: Unit

    /**
     * Unset by default; scroll changes are then ignored.
     */
    @JvmField
    var handler: QuinaryEventHandler? = null

}
