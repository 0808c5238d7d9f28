/*
 * Two-argument callback that branches on caseIndex. Case 0 clears the loading flag on a
 * password-recovery view model. Any other index builds ten amount presets from an amount state and
 * the balance's currency mask.
 */
package app.ui.callbacks

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.welcome.recover.PasswordRecoveryViewModel
import presets.AmountPreset
import viewmodel.BaseViewModel

class AmountLadderBuilder(
    @JvmField val owner: BaseViewModel,
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
        0 -> {
            (owner as PasswordRecoveryViewModel).loading.value = false
            Unit
        }
        else -> {
            first as ForexConfirmationViewModel.AmountState
            second as BalanceData
            // toInt truncates, so an amount of 25.9 gives a step of 25; each label is that amount
            // formatted through the currency mask.
            val step = first.amountValue.toInt()
            val mask = second.currency.mask()
            // Ten presets: step, 2 * step, ..., 10 * step
            val amounts = ArrayList<AmountPreset>(10)
            for (index in 0 until 10) {
                val amount = step * index + step
                owner as ForexConfirmationViewModel
                val label = String.format(mask, *arrayOf<Any?>(amount))
                amounts.add(AmountPreset(amount, label))
            }
            amounts
        }
    }
}
