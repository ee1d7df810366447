/*
 * Relays compound-button check changes, with the button and its new checked state, to the assigned
 * handler.
 */
package app.core.event.listener.event

import android.widget.CompoundButton
import bridge.handler.core.TertiaryEventHandler

internal class CheckedChangeListener: CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) = handler?.onEvent(button, isChecked) ?: Unit

    /**
     * Unset by default; while null, check changes are ignored.
     */
    @JvmField
    var handler: TertiaryEventHandler? = null

}
