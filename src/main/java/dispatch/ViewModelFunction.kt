package dispatch

import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel

/**
 * Turns a value of a view model's stream into a change of that view model's state. [kind] 11 (the
 * only one made): [viewModel] is a [MarginForexConfirmationViewModel] and the value its deal's
 * [MarginForexConfirmationViewModel.AmountState]; the change sets the amount and its text in the
 * [MarginForexConfirmationViewModel.ConfirmationState].
 */
class ViewModelFunction(@JvmField val viewModel: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val amount = value as MarginForexConfirmationViewModel.AmountState
        return { state: Any? ->
            (state as MarginForexConfirmationViewModel.ConfirmationState)
                .copy(amount = amount.amount, amountText = amount.amountText)
        }
    }
}
