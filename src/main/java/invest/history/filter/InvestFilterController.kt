package invest.history.filter

import io.reactivex.internal.operators.flowable.FlowableObserveOn

/** Holds the invest history's current filter and lets it be changed or reset. */
interface InvestFilterController {
    fun getFilter(): io.reactivex.Flowable<HistoryFilter>

    /** Resets the filter to the default one. */
    fun refreshFilter()

    fun setFilter(filter: CombinedInvestHistoryFilter)
}
