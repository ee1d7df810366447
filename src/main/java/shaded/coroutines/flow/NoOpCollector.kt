/*
 * A flow collector whose emit throws NullPointerException whatever value it is given.
 */
package shaded.coroutines.flow

import kotlinx.coroutines.flow.FlowCollector

class NoOpCollector: FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
