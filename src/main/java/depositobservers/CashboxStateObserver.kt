package depositobservers

import android.view.View
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment

/** Shows the dark perform screen's amount presets when they apply to the method chosen. [kind] tags the call site. */
class CashboxStateObserver(private val fragment: DepositPerformDarkFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val presetsApply = value as Boolean? ?: return
        fragment.binding.presetsList.visibility = if (presetsApply) View.VISIBLE else View.GONE
    }
}
