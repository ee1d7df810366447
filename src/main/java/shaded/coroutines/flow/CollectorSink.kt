/*
 * A flow collector whose emit throws NullPointerException for every value it receives.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.FlowCollector

class CollectorSink: FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
