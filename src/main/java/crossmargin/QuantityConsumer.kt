package crossmargin

import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.instrument.marginal.cross.quantity.CrossMarginQuantityModelImpl
import com.quavenor.margin.format.MarginFormat
import io.reactivex.functions.Consumer
import k9.MarginLimits

/**
 * Shows each quantity of [asset] in the field. A quantity outside [limits] is shown in the
 * highlight colour with the allowed range as the error; one inside them clears the error.
 */
class QuantityConsumer(@JvmField val model: CrossMarginQuantityModelImpl, @JvmField val format: MarginFormat,
        @JvmField val asset: MarginAsset, @JvmField val limits: MarginLimits) : Consumer<Double> {
    override fun accept(quantity: Double) {
        model.quantityText.value = format.formatQuantity(quantity).toString()
        val range = limits.amount
        if (range.contains(quantity)) {
            model.errorText.value = ""
            model.textColorRes.intValue = NORMAL_COLOR
        } else {
            model.errorText.value = format.formatQuantity(range.min).toString() + " - " +
                    format.formatQuantity(range.max).toString()
            model.textColorRes.intValue = ERROR_COLOR
        }
    }

    companion object {
        // Colour resource ids: the field's usual text colour and its highlight colour.
        const val NORMAL_COLOR = 2131101614
        const val ERROR_COLOR = 2131101598
    }
}
