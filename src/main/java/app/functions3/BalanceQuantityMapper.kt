/*
 * Turns a balance update into a Flowable for one instrument. When the balance currency differs
 * from the asset's left currency, it fetches the rate between them and maps each rate through
 * RateFunction with the quantity, then through LabelFunction bound to instrumentId. A
 * same-currency balance emits instrumentId once.
 */
package app.functions3

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instrument.confirmation.new_vertical_confirmation.quantity.QuantityViewModel
import io.reactivex.internal.operators.mixed.FlowableSwitchMapSingle
import java.math.BigDecimal
import kotlin.jvm.functions.Function1

class BalanceQuantityMapper(private val asset: MarginAsset, private val instrumentId: String, private val viewModel: QuantityViewModel,private val quantity: BigDecimal
) : Function1<BalanceData, Any> {
    override fun invoke(p1: BalanceData): Any {
        return if (asset.currencyLeft != p1.currency.name) {
            val rates = viewModel.exchangeRateRepository.getExchangeRate(asset.currencyLeft, p1.currency.name)
            // Switch-mapping cancels an unfinished inner Single when a new rate arrives, and false
            // means errors are not delayed.
            val switched: io.reactivex.Flowable<*> = FlowableSwitchMapSingle(rates, RateMapper(RateFunction(viewModel, asset, 0, quantity), 0), false)
            switched.map(LabelMapper(LabelFunction(instrumentId, 0), 0))
        } else {
            io.reactivex.Flowable.just(instrumentId)
        }
    }
}
