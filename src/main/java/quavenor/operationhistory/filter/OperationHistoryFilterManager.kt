package quavenor.operationhistory.filter

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/** Keeps the chosen operation history filters and emits them, the current ones first. */
class OperationHistoryFilterManager(initial: OperationHistoryFilters = OperationHistoryFilters()) {

    private val processor = BehaviorProcessor.createDefault(initial)

    val filters: Flowable<OperationHistoryFilters> = processor.onBackpressureLatest()

    val current: OperationHistoryFilters
        get() = processor.value ?: OperationHistoryFilters()

    fun update(filters: OperationHistoryFilters) {
        processor.onNext(filters)
    }
}
