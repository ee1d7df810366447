/*
 * A ChannelFlowBase subclass whose produceImpl throws NullPointerException for any producer scope.
 */
package shaded.coroutines.flow

import shaded.coroutines.channels.ProducerScope

class ProducerFlow<T>: ChannelFlowBase<T>() {
    public override suspend fun produceImpl(scope: ProducerScope<T>) {
        throw NullPointerException()
    }
}
