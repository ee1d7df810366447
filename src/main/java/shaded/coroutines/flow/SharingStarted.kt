package shaded.coroutines.flow

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StartedLazily

public interface SharingStarted {
    public fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand>

    /**
     * Eagerly and Lazily are single shared instances, created once with the companion object.
     */
    companion object {
        public val Eagerly: SharingStarted = EagerSharingStarted()
        public val Lazily: SharingStarted = StartedLazily()
    }
}
