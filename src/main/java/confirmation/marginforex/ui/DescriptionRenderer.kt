/*
 * Renders swap information into the swap value view. It picks the buy or sell swap text according
 * to the deal direction, and falls back to a placeholder string in a different color when that
 * text is missing.
 */
package confirmation.marginforex.ui

import databinding.MarginForexBinding
import swap.SwapUiData
import app.lambda.ViewUtils
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import kotlin.jvm.functions.Function1

class DescriptionRenderer(
    private val binding: MarginForexBinding,
    private val fragment: MarginForexConfirmationFragment
) : Function1<SwapUiData?, Unit> {
    override fun invoke(state: SwapUiData?) {
        // A null SwapUiData leaves the view unchanged.
        state?.let { data ->
            val swapText = if (fragment.viewModel.dealSettings().isBuy) data.buySwap else data.sellSwap
            // The expiration view is used only as the context for the color and string lookups
            // below.
            val context = fragment.binding.expiration

            if (swapText != null) {
                binding.swapValue.setText(swapText)
                binding.swapValue.setTextColor(ViewUtils.getColor(2131101614, context))
            } else {
                binding.swapValue.setText(ViewUtils.getString(2132083824, context))
                binding.swapValue.setTextColor(ViewUtils.getColor(2131101610, context))
            }
        }
    }
}
