/*
 * Passes the id of the newly selected tab, possibly null, to the handler.
 */
package app.core.event.listener.event

import android.widget.TabHost
import bridge.handler.core.SecondaryEventHandler

internal class TabChangeListener: TabHost.OnTabChangeListener {

    override fun onTabChanged(tabId: String?) = handler?.onEvent(tabId) ?: Unit

    /**
     * While null, tab changes go unreported.
     */
    @JvmField
    var handler: SecondaryEventHandler? = null

}
