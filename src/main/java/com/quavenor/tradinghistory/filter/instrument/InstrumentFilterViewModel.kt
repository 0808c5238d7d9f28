package com.quavenor.tradinghistory.filter.instrument

import androidx.lifecycle.ViewModel
import io.reactivex.processors.BehaviorProcessor

/** The instrument filter screen of the trading history: the instrument choices it shows ([filterState]). */
class InstrumentFilterViewModel : ViewModel() {

    /** What the screen shows. */
    val filterState = FilterState()

    /** Shows [items] ([InstrumentFilterItem]s or [com.quavenor.core.data.model.InstrumentType]s) as the choices. */
    fun setInstruments(items: List<Any?>) {
        filterState.instruments.onNext(items)
    }

    /** The choices of the screen: [instruments], the last ones set, then again on each change. */
    class FilterState {
        val instruments: BehaviorProcessor<List<Any?>> = BehaviorProcessor.create()
    }
}
