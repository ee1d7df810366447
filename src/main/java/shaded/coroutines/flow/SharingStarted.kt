/*
 * Describes when a shared flow starts, as a flow of sharing commands built from the live
 * subscriber count, with two ready-made strategies in the companion.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import shaded.coroutines.flow.FlowBuilders.flow

public interface SharingStarted {
    public fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand>

    companion object {
        // Eagerly is created once, with the companion, and the same instance is shared by every
        // caller.
        public val Eagerly: SharingStarted = EagerSharingStarted()
        public val Lazily: SharingStarted = object : SharingStarted {
            // Starts once the first subscriber comes and is never stopped.
            override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
                // Suspends until the count is above zero: with a count of 0 it waits, with 2 it
                // goes on at once, and START then follows.
                subscriptionCount.first { it > 0 }
                emit(SharingCommand.START)
            }
            override fun toString(): String = "SharingStarted.Lazily"
        }
    }
}
