/*
 * A sharing strategy that keeps a stop timeout and a replay expiration as mutable Long fields,
 * both 0 by default.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

class SharingConfig: SharingStarted {
    public var stopTimeout: Long = 0
    public var replayExpiration: Long = 0
    public override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        TODO()
    }
}
