/*
 * A flow of Long values whose collect throws NullPointerException before it emits any element.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongFlow: Flow<Long> {
    public override suspend fun collect(collector: FlowCollector<Long>) {
        throw NullPointerException()
    }
}
