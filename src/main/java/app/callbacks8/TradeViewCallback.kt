/*
 * Four callbacks chosen by kind: showing the welcome on a TradeFragment, setting text, enabling or
 * disabling a controller's container children, and copying a ConversionState with a staking item's
 * yield. The first three skip null values.
 */
package app.callbacks8

import android.widget.TextView
import app.controls.ViewGroupController
import app.conversion.ConversionState
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.staking.transfer_money.domain.StakingYieldItem

class TradeViewCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                if (value != null) {
                    // The value's content is not read; any non-null update triggers showWelcome.
                    val viewModel = (this.target as TradeFragment).viewModel
                    viewModel.showWelcome()
                }
                Unit
            }
            1 -> {
                if (value != null) {
                    val textView = target as TextView
                    val text = value as CharSequence
                    textView.text = text
                }
                Unit
            }
            2 -> {
                if (value != null) {
                    val isEnabled = value as Boolean
                    val binding = target as ViewGroupController
                    // The child count is read once, and only direct children are changed. Nested
                    // descendants keep their own enabled state.
                    val count = binding.container.childCount
                    var index = 0
                    while (index < count) {
                        binding.container.getChildAt(index).isEnabled = isEnabled
                        index++
                    }
                }
                Unit
            }
            else -> {
                val item = this.target as StakingYieldItem
                val event = value as ConversionState
                // The item's yield amount and rate are converted to Double. The other literal
                // arguments, including 61, go to copyWith as they stand.
                ConversionState.copyWith(event, 0, item.yieldInfo.amount.toDouble(), 0.0, null, null, item.yieldInfo.rate.toDouble(), 61)
            }
        }
    }
}
