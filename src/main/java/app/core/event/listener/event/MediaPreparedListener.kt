/*
 * Tells the handler when a media player has finished preparing, passing the player along.
 */
package app.core.event.listener.event

import android.media.MediaPlayer
import bridge.handler.core.SecondaryEventHandler

internal class MediaPreparedListener: MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer?) = handler?.onEvent(player) ?: Unit

    /**
     * While null, readiness goes unreported.
     */
    @JvmField
    var handler: SecondaryEventHandler? = null

}
