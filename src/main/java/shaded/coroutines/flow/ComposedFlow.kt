package shaded.coroutines.flow

class ComposedFlow: Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        throw NullPointerException()
    }
}
