/*
 * Forwards view clicks to the handler; unlike ViewClickHandler, the view parameter is non-null.
 */
package app.core.event.listener.event

import android.view.View
import bridge.handler.core.SecondaryEventHandler

internal class ViewClickListener: View.OnClickListener {

    override fun onClick(view: View) = handler?.onEvent(view) ?: Unit

    /**
     * While null, clicks are ignored.
     */
    @JvmField
    var handler: SecondaryEventHandler? = null

}
