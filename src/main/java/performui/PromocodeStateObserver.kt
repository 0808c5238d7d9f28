package performui

import android.view.View
import android.view.ViewStub
import com.quavenor.deposit.dark.perform.promocode.input.PromocodeInputViewModel
import com.quavenor.promocode.data.PromocodeInputState

/**
 * Shows the dark perform screen's promocode block while its state says so: the [stub] is
 * inflated the first time the block is to show, and hidden again with GONE.
 */
class PromocodeStateObserver(
    private val stub: ViewStub,
    private val viewModel: PromocodeInputViewModel,
) : (Any?) -> Unit {
    private var inflated: View? = null

    override fun invoke(value: Any?) {
        val state = value as PromocodeInputState? ?: return
        if (state.isVisible) {
            val view = inflated ?: stub.inflate().also { inflated = it }
            view.visibility = View.VISIBLE
            view.isEnabled = state.isEnabled
        } else {
            inflated?.visibility = View.GONE
        }
    }
}
