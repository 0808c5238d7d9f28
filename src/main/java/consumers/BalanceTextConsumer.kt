package consumers

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.margin.format.MarginFormat
import io.reactivex.functions.Consumer
import java.math.BigDecimal

/**
 * Writes a balance, with its currency, into a screen's text; [kind] picks the screen. Kind 4:
 * the cross margin quantity field, whose max text is the balance that can be committed.
 */
class BalanceTextConsumer(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val format: MarginFormat) :
    Consumer<Pair<BigDecimal, Currency>> {
    override fun accept(balance: Pair<BigDecimal, Currency>) {
        when (kind) {
            else -> (target as CrossMarginQuantityModelImpl).maxText.value = format.formatPair(balance)
        }
    }
}
