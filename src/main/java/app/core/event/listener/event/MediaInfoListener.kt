/*
 * Forwards media player info notices, with their what and extra codes, to the handler and returns
 * its result.
 */
package app.core.event.listener.event

import android.media.MediaPlayer
import bridge.handler.core.PrimaryEventHandler

internal class MediaInfoListener: MediaPlayer.OnInfoListener {

    override fun onInfo(player: MediaPlayer, what: Int, extra: Int) = handler?.onEvent(player, what, extra) ?: false

    /**
     * A null handler makes onInfo return false.
     */
    @JvmField
    var handler: PrimaryEventHandler? = null

}
