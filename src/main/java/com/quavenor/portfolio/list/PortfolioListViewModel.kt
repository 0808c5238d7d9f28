package com.quavenor.portfolio.list

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.data.model.InstrumentType
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import portfolioitems.PortfolioCosts
import viewmodel.BaseViewModel

/** The portfolio list: its state, progress and the margin trading switch. */
class PortfolioListViewModel : BaseViewModel() {

    /** The list's state, for Rx observers; [stateData] carries the same values for the view. */
    val stateSubject: BehaviorSubject<Boolean?> = BehaviorSubject.create()
    val stateData = MutableLiveData<Boolean?>()

    val progressProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)
    val progress = MutableLiveData(false)

    /** Margin trading is being switched on. */
    val enablingMargin = MutableLiveData(false)
    val enableMarginFailed = MutableLiveData(false)

    /** The costs of an empty order list, shared by every list without orders. */
    val emptyCosts = PortfolioCosts(emptyMap())

    companion object {
        const val TAG = "PortfolioListViewModel"

        /**
         * The quantity of a position as shown in the list: the count without trailing zeros, e.g.
         * 2.50 shows as "2.5" and 3.0 as "3".
         */
        @JvmStatic
        fun formatCount(instrumentType: InstrumentType, count: Double): String =
            if (count.isNaN() || count.isInfinite()) count.toString()
            else BigDecimal.valueOf(count).stripTrailingZeros().toPlainString()
    }
}
