package com.quavenor.portfolio.list

import androidx.lifecycle.MutableLiveData
import app.portfoliolist.OpenPositionsItems
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.portfolio.position.Order
import com.quavenor.portfolio.position.Position
import com.quavenor.portfolio.provider.math.ServerMathProvider
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import features.FeaturesProvider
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

    /** The items of an empty position list, shared by every list without positions. */
    val emptyItems = OpenPositionsItems(emptyMap())

    /** Turns the list's positions and orders into its rows. */
    val itemMapper = ItemMapper()

    /** Makes the rows of the list: one per position or order, as [ServerMathProvider] makes them. */
    class ItemMapper {
        fun map(items: List<*>): List<Any?> = items.map { item ->
            when (item) {
                is Position -> ServerMathProvider.PositionRow(item)
                is Order -> ServerMathProvider.OrderRow(item)
                else -> item
            }
        }
    }

    /** The user's portfolio, whose totals by group of assets the list shows: the app's portfolio provider. */
    val portfolioManager: com.quavenor.portfolio.PortfolioProvider
        get() = com.quavenor.portfolio.PortfolioProvider.CachedPortfolioProvider

    /** The app's feature toggles, which decide how the list's figures are shown. */
    val featureFlags: FeaturesProvider
        get() = CoreServices.features()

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
