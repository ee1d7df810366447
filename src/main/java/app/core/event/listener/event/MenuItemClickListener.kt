/*
 * Forwards action menu item clicks to the handler and returns its result as the click's handled
 * flag.
 */
package app.core.event.listener.event

import android.view.MenuItem
import android.widget.ActionMenuView
import bridge.handler.core.SecondaryEventHandler

internal class MenuItemClickListener: ActionMenuView.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?) = handler?.onEvent(item) ?: false

    /**
     * A null handler makes onMenuItemClick return false.
     */
    @JvmField
    var handler: SecondaryEventHandler? = null

}
