/*
 * Passes media player errors, with their what and extra codes, to the handler and returns its
 * result.
 */
package app.core.event.listener.event

import android.media.MediaPlayer
import bridge.handler.core.PrimaryEventHandler

internal class MediaErrorListener: MediaPlayer.OnErrorListener {

    override fun onError(player: MediaPlayer, what: Int, extra: Int) = handler?.onEvent(player, what, extra) ?: false

    /**
     * Without a handler, onError returns false.
     */
    @JvmField
    var handler: PrimaryEventHandler? = null

}
