/*
 * A sharing strategy that starts right away: its command flow emits one START, whatever the
 * subscription count says, then completes, and it names itself SharingStarted.Eagerly.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import shaded.coroutines.flow.FlowBuilders.flowOf

internal class EagerSharingStarted: SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        return flowOf(SharingCommand.START)
    }
    override fun toString(): String {
        return "SharingStarted.Eagerly"
    }

}
