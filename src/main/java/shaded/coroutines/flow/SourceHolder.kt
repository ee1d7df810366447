/*
 * A flow holding a lateinit collector block that collect never runs, throwing NullPointerException
 * instead.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SourceHolder: Flow<Any?> {
    public lateinit var block: suspend FlowCollector<Any?>.() -> Unit
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        throw NullPointerException()
    }
}
