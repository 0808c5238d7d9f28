package depositobservers

import android.view.View
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/**
 * Shows the dark perform screen's converted (crypto) amount field, with its label, when the method
 * chosen takes one. [kind] tags the call site.
 */
class ConvertedCashboxObserver(private val fragment: DepositPerformDarkFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val converted = value as Boolean? ?: return
        val visibility = if (converted) View.VISIBLE else View.GONE
        fragment.binding.depositConvertedAmountLayout.visibility = visibility
        fragment.binding.depositConvertedAmountLabel.visibility = visibility
    }
}
