package performui

import android.view.View
import android.view.ViewStub
import app.callbacks5.PortfolioRxHandler
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel

/**
 * Shows the bonus block of the dark perform screen while there is a bonus state: the [stub] is
 * inflated the first time and hidden again with GONE when the state is null. [kind] tags the call
 * site. A tap on the block opens the deposit flow's bonus choice ([PortfolioRxHandler] case 9, the
 * router's openBonusChoose).
 */
class BonusStateObserver(
    private val kind: Int,
    private val stub: ViewStub,
    private val viewModel: DepositPerformDarkViewModel,
) : (Any?) -> Unit {
    private var block: View? = null

    override fun invoke(value: Any?) {
        if (value != null) {
            val view = block ?: stub.inflate().also {
                block = it
                @Suppress("UNCHECKED_CAST")
                it.setOnClickListener { viewModel.navigatorViewModel.navigate(PortfolioRxHandler(9).invoke(DepositRouter) as (IQFragment) -> Unit) }
            }
            view.visibility = View.VISIBLE
        } else {
            block?.visibility = View.GONE
        }
    }
}
