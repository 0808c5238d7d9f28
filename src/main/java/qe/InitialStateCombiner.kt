package qe

import app.asset.display.AssetDisplayMapper
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.nonexpirable.NonExpirableInteractor
import com.quavenor.instrument.nonexpirable.NonExpirableRepository

/**
 * Builds the deal panel's change of state for [asset] from a quote, the selected balance and the amount limits of each
 * type: first-commit [AssetDisplayMapper] kind 1 over the panel's [NonExpirableInteractor] writes the bid and ask in the
 * asset's precision and works out the limits of its type from the balance itself, keeping the user's selection and the
 * restriction of the state it is applied to ([ScanAccumulator] applies it). The third value (the limits of each type)
 * only holds the change back until the balance's limits are known; the state's Double? is left empty, as before.
 */
open class InitialStateCombiner(
    @JvmField val repository: NonExpirableRepository,
    @JvmField val asset: Asset,
) : (Any?, Any?, Any?) -> Any {
    private val interactor = NonExpirableInteractor()

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any =
        AssetDisplayMapper(interactor, p1 as MarkupQuote, asset, p2 as BalanceData, null, 1)
}
