/*
 * Reports each collapsed group's position to the handler; nothing else from the list is passed
 * along.
 */
package app.core.event.listener.event

import android.widget.ExpandableListView
import bridge.handler.core.SecondaryEventHandler

internal class GroupCollapseListener: ExpandableListView.OnGroupCollapseListener {

    override fun onGroupCollapse(groupPosition: Int) = handler?.onEvent(groupPosition) ?: Unit

    /**
     * While null, collapses go unreported.
     */
    @JvmField
    var handler: SecondaryEventHandler? = null

}
