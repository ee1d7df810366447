package shaded.coroutines.flow

class NoOpCollector: FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
