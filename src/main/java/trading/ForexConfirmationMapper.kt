package trading

import callbacks.BoundSwitchFunction
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instruments.InstrumentModel

/**
 * Maps an amount (Double) of a forex confirmation to its [ForexConfirmationViewModel.AmountState]: the
 * limits of [instrument] from the view model's amount store, flagged when the amount exceeds [balance].
 * [userInput] is 1 when the amount was typed by the user, 0 when it came from the shared default.
 */
class ForexConfirmationMapper(
    private val viewModel: ForexConfirmationViewModel,
    private val instrument: InstrumentModel,
    private val userInput: Int,
    private val balance: BalanceData,
) : BoundSwitchFunction {
    override fun invoke(p1: Any?): Any? {
        val amount = (p1 as Number).toDouble()
        val state = viewModel.amountStore.amountState(instrument, amount, userInput != 0)
        return state.copy(isInvestExceedsBalance = state.amountValue > balance.amount)
    }
}
