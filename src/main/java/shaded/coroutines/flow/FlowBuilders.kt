package shaded.coroutines.flow

public object FlowBuilders {
    @JvmStatic
    public fun <T> flow(
        block: suspend FlowCollector<T>.() -> Unit
    ): Flow<T> {
        return SafeFlow(block)
    }

    @JvmStatic
    public fun <T> flowOf(value: T): Flow<T> = object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            collector.emit(value)
        }
    }
}
