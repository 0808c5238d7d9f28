package qe

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.nonexpirable.NonExpirableInteractor
import com.quavenor.instrument.nonexpirable.NonExpirableRepository
import com.quavenor.instrument.nonexpirable.NonExpirableViewModel
import deals.DealLimitsSnapshot

/**
 * Builds the deal panel's state of [asset] from a quote, the selected balance and the amount
 * limits of each type: the bid and ask in the asset's precision, and the limits of its type.
 */
open class InitialStateCombiner(
    @JvmField val repository: NonExpirableRepository,
    @JvmField val asset: Asset,
) : (Any?, Any?, Any?) -> NonExpirableViewModel.State {
    private val interactor = NonExpirableInteractor()

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): NonExpirableViewModel.State {
        val quote = p1 as MarkupQuote
        val balance = p2 as BalanceData
        val limits = p3 as Map<InstrumentType, DealLimitsSnapshot>
        return NonExpirableViewModel.State(
            bidText = interactor.formatPrice(quote.bid, asset),
            askText = interactor.formatPrice(quote.ask, asset),
            expiration = null,
            amountLimits = limits[asset.instrumentType],
            balanceData = balance,
        )
    }
}
