/*
 * A flow whose collect throws NullPointerException for any collector, before it emits anything.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ComposedFlow: Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        throw NullPointerException()
    }
}
