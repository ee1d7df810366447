/*
 * A flow with a three-argument function field that returns from collect at once, emitting nothing.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowHolder: Flow<Any?> {
    public lateinit var builders: Function3<*, *, *, *>
    public override suspend fun collect(collector: FlowCollector<Any?>) {}
}
