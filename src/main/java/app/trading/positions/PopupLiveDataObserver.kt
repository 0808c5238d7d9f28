package app.trading.positions

import com.quavenor.bloc.trading.TradingTask
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import io.reactivex.functions.Action

/**
 * The deal request of [task] succeeded: the task's subject completes, then its item's id is taken
 * out of the tasks under way in [processor] (nothing changes while no map is set).
 */
class PopupLiveDataObserver(
    val task: TradingTask<*>,
    val processor: IQBehaviorProcessor<Map<Any?, TradingTask<*>>>,
    val identifiable: Identifiable,
) : Action {
    override fun run() {
        task.subject.onComplete()
        val map = processor.processor.value ?: return
        processor.setValue(map - identifiable.id)
    }
}
