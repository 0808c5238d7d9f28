/*
 * On a debounced click, shows the currency list as a tooltip under the cashout currency input,
 * anchored in the fragment's root view.
 */
package ui.adapters

import app.databinding.CashoutCurrencyListBinding
import app.databinding.CashoutFragmentBinding
import app.lambda.DebouncedClickListener
import android.view.View
import com.quavenor.TooltipHelper
import com.quavenor.deposit.dark.cashout.presentation.ui.CashoutFragment

class CashoutTooltipListener(
    val fragment: CashoutFragment,
    val binding: CashoutFragmentBinding,
    val listBinding: CashoutCurrencyListBinding
) : DebouncedClickListener(0) {

    override fun onDebouncedClick(v: View) {
        val input = binding.cashoutCurrencyInput
        // The offset is half the input's measured width, for example 150 for a 300-pixel-wide
        // input; it is 0 if the input has not been measured yet.
        fragment.tooltipHelper.show(
            binding.root,
            input,
            listBinding.root,
            TooltipHelper.Position.BOTTOM,
            input.measuredWidth / 2
        )
    }
}
