package textconsumers

import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.margin.format.MarginFormat
import io.reactivex.functions.Consumer
import java.math.BigDecimal

/**
 * Writes a margin, with its currency, into a screen's text; [kind] picks the screen. Kind 3: the
 * cross margin quantity field, whose hint is the margin that the quantity needs.
 */
class MarginTextConsumer(@JvmField val kind: Int, @JvmField val target: Any, @JvmField val format: MarginFormat) :
    Consumer<Pair<BigDecimal, Currency>> {
    override fun accept(margin: Pair<BigDecimal, Currency>) {
        when (kind) {
            else -> (target as CrossMarginQuantityModelImpl).hintText.value = format.formatPair(margin)
        }
    }
}
