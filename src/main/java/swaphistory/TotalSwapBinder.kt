package swaphistory

import com.quavenor.core.data.model.Sign
import com.quavenor.portfolio.UIConfig
import databinding.ItemBinding

/** Colours the swap total ([ItemBinding.label], whose text is set apart) by the sign of the amount. */
class TotalSwapBinder(private val binding: ItemBinding) : (Double?) -> Unit {
    override fun invoke(amount: Double?) {
        binding.label.setTextColor(UIConfig.instance.getColor(Sign.of(amount)))
    }
}
