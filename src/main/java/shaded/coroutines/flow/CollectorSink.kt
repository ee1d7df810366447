package shaded.coroutines.flow

class CollectorSink: FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
