package performui

import android.view.View
import android.view.ViewStub
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel

/**
 * Shows the bonus block of the dark perform screen while there is a bonus state: the [stub] is
 * inflated the first time and hidden again with GONE when the state is null. [kind] tags the call
 * site.
 */
class BonusStateObserver(
    private val kind: Int,
    private val stub: ViewStub,
    private val viewModel: DepositPerformDarkViewModel,
) : (Any?) -> Unit {
    private var block: View? = null

    override fun invoke(value: Any?) {
        if (value != null) {
            val view = block ?: stub.inflate().also { block = it }
            view.visibility = View.VISIBLE
        } else {
            block?.visibility = View.GONE
        }
    }
}
