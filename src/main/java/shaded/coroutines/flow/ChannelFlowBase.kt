package shaded.coroutines.flow

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.internal.ChannelFlow

// Context and overflow are null, so creating an instance fails with a NullPointerException.
@OptIn(InternalCoroutinesApi::class)
abstract class ChannelFlowBase<T> protected constructor(): ChannelFlow<T>(null!!, 0, null!!) {
}
