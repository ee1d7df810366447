/*
 * Forwards adapter-view item long clicks to the handler as parent, view, position and id, and
 * returns its result.
 */
package app.core.event.listener.event

import android.view.View
import android.widget.AdapterView
import bridge.handler.core.QuaternaryEventHandler

internal class ItemLongClickListener: AdapterView.OnItemLongClickListener {

    override fun onItemLongClick(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long) = handler?.onEvent(parent, view, position, id) ?: false

    /**
     * With none set, returns false, so the long click counts as not consumed.
     */
    @JvmField
    var handler: QuaternaryEventHandler? = null

}
