package shaded.coroutines.flow

class MapFlow: Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        throw NullPointerException()
    }
}
