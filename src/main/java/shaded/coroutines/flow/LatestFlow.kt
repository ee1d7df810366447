package shaded.coroutines.flow

class LatestFlow: Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        throw NullPointerException()
    }
}
