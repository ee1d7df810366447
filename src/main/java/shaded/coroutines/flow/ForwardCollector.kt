/*
 * A flow collector whose emit throws NullPointerException on any value, null included.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.FlowCollector

class ForwardCollector: FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
