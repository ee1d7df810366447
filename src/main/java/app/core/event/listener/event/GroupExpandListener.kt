/*
 * Reports each expanded group's position to the handler; only the position is passed along.
 */
package app.core.event.listener.event

import android.widget.ExpandableListView
import bridge.handler.core.SecondaryEventHandler

internal class GroupExpandListener: ExpandableListView.OnGroupExpandListener {

    override fun onGroupExpand(groupPosition: Int) = handler?.onEvent(groupPosition) ?: Unit

    /**
     * While null, expansions go unreported.
     */
    @JvmField
    var handler: SecondaryEventHandler? = null

}
