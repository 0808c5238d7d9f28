package swaphistory

import databinding.ItemBinding

/** Shows the period the swaps were charged over in [ItemBinding.subtitle]; no period leaves it empty. */
class SwapPeriodBinder(private val binding: ItemBinding) : (Any?) -> Unit {
    override fun invoke(period: Any?) {
        binding.subtitle.text = period?.toString().orEmpty()
    }
}
