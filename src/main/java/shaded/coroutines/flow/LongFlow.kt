package shaded.coroutines.flow

class LongFlow: Flow<Long> {
    public override suspend fun collect(collector: FlowCollector<Long>) {
        throw NullPointerException()
    }
}
