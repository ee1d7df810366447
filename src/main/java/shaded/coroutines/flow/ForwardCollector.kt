package shaded.coroutines.flow

class ForwardCollector: FlowCollector<Any?> {
    public override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
