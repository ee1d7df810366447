/*
 * Builders for cold flows: one hands a collector block to the kotlinx flow builder, the other
 * emits one fixed value.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public object FlowBuilders {
    @JvmStatic
    public fun <T> flow(
        block: suspend FlowCollector<T>.() -> Unit
    ): Flow<T> {
        return kotlinx.coroutines.flow.flow(block)
    }

    @JvmStatic
    public fun <T> flowOf(value: T): Flow<T> = object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            // Each collect call emits the same value once, so every collector gets it.
            collector.emit(value)
        }
    }
}
