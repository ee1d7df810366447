/*
 * Passes view clicks, with a possibly null view, on to the handler.
 */
package app.core.event.listener.event

import android.view.View
import bridge.handler.core.SecondaryEventHandler

internal class ViewClickHandler: View.OnClickListener {

    override fun onClick(view: View?) = handler?.onEvent(view) ?: Unit

    /**
     * While null, clicks are ignored.
     */
    @JvmField
    var handler: SecondaryEventHandler? = null

}
