/*
 * Passes expandable-list group clicks to the handler as parent, view, group position and id, and
 * returns its result.
 */
package app.core.event.listener.event

import android.view.View
import android.widget.ExpandableListView
import bridge.handler.core.QuaternaryEventHandler

internal class GroupClickListener: ExpandableListView.OnGroupClickListener {

    override fun onGroupClick(
        parent: ExpandableListView?, view: View?, groupPosition: Int, id: Long) = handler?.onEvent(parent, view, groupPosition, id) ?: false

    /**
     * With no handler, returns false, so the list applies its default expand or collapse.
     */
    @JvmField
    var handler: QuaternaryEventHandler? = null

}
