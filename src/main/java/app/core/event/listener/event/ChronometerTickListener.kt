/*
 * Passes each chronometer tick, with the ticking chronometer, on to the assigned handler.
 */
package app.core.event.listener.event

import android.widget.Chronometer
import bridge.handler.core.SecondaryEventHandler

internal class ChronometerTickListener: Chronometer.OnChronometerTickListener {

    override fun onChronometerTick(chronometer: Chronometer?) = handler?.onEvent(chronometer) ?: Unit

    /**
     * While null, ticks are dropped silently.
     */
    @JvmField
    var handler: SecondaryEventHandler? = null

}
