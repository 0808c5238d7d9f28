package app.margin

import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel

/**
 * Two-argument steps of the margin screens, picked by [kind]. Kind 2 folds one update of the
 * margin confirmation's quantity (a function of its [MarginForexConfirmationViewModel.QuantityState])
 * into the quantity so far ([MarginForexConfirmationViewModel.QuantityInput]); an update that gives
 * no quantity state leaves the quantity as it was.
 */
class MarginFunctions(@JvmField val kind: Int) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        else -> {
            val input = p1 as MarginForexConfirmationViewModel.QuantityInput
            val next = (p2 as (Any?) -> Any?).invoke(input.toState())
            if (next is MarginForexConfirmationViewModel.QuantityState) {
                MarginForexConfirmationViewModel.QuantityInput.of(next)
            } else {
                input
            }
        }
    }
}
