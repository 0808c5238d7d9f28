package marginflows

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.margin.calculations.MarginCalculations
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import java.math.BigDecimal

/**
 * Turns a (quantity, leverage) pair of [asset] into its margin with the account currency, again
 * whenever the currency changes. Kind 1 is the only one built (the cross margin quantity field).
 */
class MarginCalculationMapper(@JvmField val kind: Int, @JvmField val calculations: MarginCalculations,
        @JvmField val asset: MarginAsset) : Function<Pair<Double, Int>, Publisher<Pair<BigDecimal, Currency>>> {

    override fun apply(pair: Pair<Double, Int>): Publisher<Pair<BigDecimal, Currency>> {
        val quantity = BigDecimal(pair.first.toString())
        val leverage = BigDecimal(pair.second)
        val margins: Flowable<Pair<BigDecimal, Currency>> = calculations.calculateMargin(asset, quantity)
        return margins.map { calculations.calculateLeveragedMargin(asset, quantity, leverage) to it.second }
    }
}
