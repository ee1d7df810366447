/*
 * Decides whether an upstream flow can be returned unchanged or must be wrapped for a given
 * context, capacity and overflow, and holds one shared NO_VALUE marker symbol.
 */
package shaded.coroutines.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import shaded.coroutines.flow.internal.FestivalLookup
import shaded.coroutines.internal.Symbol

public object FlowBuffers {
    @JvmStatic
    public fun <T> asChannelFlow(flow: UpstreamFlow<out T>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow): Flow<T> {
        // Capacities 0 and -3 with a suspending overflow return the flow as it is.
        return if ((capacity == 0 || capacity == -3) && overflow == BufferOverflow.SUSPEND) {
            // On this path the context argument is not used at all.
            @Suppress("UNCHECKED_CAST")
            flow as Flow<T>
        }
        else {
            // Any other case, such as capacity 64, or capacity 0 with DROP_OLDEST, hands all four
            // arguments to FestivalLookup.
            FestivalLookup(flow, context, capacity, overflow)
        }
    }
    @JvmField
    val NO_VALUE: Symbol = Symbol("NO_VALUE")
}
