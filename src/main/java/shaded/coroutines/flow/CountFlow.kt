package shaded.coroutines.flow

class CountFlow: Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        throw NullPointerException()
    }
}
