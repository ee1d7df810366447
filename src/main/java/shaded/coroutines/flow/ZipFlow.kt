/*
 * A flow with lateinit fields for a collector block and an array of flows; collect uses neither
 * and throws NullPointerException.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ZipFlow: Flow<Any?> {
    public lateinit var block: suspend FlowCollector<Any?>.() -> Unit
    public lateinit var flows: Array<Flow<Any?>>
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        throw NullPointerException()
    }
}
