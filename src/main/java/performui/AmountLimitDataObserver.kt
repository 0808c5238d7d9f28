package performui

import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import deposit.warning.AmountLimitData

/** Shows each amount limit state it gets under the perform screen's amount field; [kind] tags the call site. */
class AmountLimitDataObserver(private val fragment: DepositPerformDarkFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The helper text changes apart from the limit state: the one the view model's limit data holds now.
        val helper = fragment.viewModel.amountLimitData.value
        fragment.applyAmountValidation((value as AmountLimitData?)?.copy(helperText = helper?.helperText, helperTextColor = helper?.helperTextColor ?: 0))
    }
}
