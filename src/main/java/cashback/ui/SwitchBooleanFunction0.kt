/*
 * Runs one of several unrelated actions chosen by caseIndex, casting target to the type that case
 * expects, so a mismatched target throws ClassCastException. Case 0 hides the progress-up
 * animation view and serves as an end action in the indicator controller.
 */
package cashback.ui

import android.view.View
import app.lambda.FragmentUtils
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationFragment
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import selection.SelectionState
import validation.BooleanViewModel

class SwitchBooleanFunction0(
    private val target: Any,
    private val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                val viewHolder = target as IndicatorHolder
                viewHolder.binding.progressUpAnim.visibility = View.GONE
                Unit
            }
            1 -> {
                val fragment = target as SelectionState
                val data = fragment.options.value as List<*>
                // Returns the first option only when the list has more than one entry, so a list
                // of size 1 yields null.
                if (data.size > 1) data[0] as String? else null
            }
            2 -> {
                DigitalConfirmationViewModel.factory.get(FragmentUtils.requireOwner(target as DigitalConfirmationFragment))
            }
            else -> {
                // Reached for any index other than 0 to 2. Returns true when every item is valid,
                // which includes an empty list.
                val widget = target as BooleanViewModel
                widget.items.all { it.isValid() }
            }
        }
}
