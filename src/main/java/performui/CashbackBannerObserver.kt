package performui

import android.view.View
import android.view.ViewStub
import app.quavenor.functions.MappingFunction2
import com.quavenor.TooltipHelper
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit.dark.perform.CashbackDepositPerformBanner
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.deposit.dark.perform.DepositPerformDarkViewModel

/**
 * Shows the cashback banner of the dark perform screen: the [stub] is inflated the first time the
 * banner is visible and hidden again with GONE; a limit error on the amount dims it. Any tooltip
 * that [tooltips] shows is closed when the banner goes. A tap on the banner opens the cashback
 * welcome page of the deposit flow ([MappingFunction2] kind 8, the router's openCashbackWelcome).
 */
class CashbackBannerObserver(
    private val stub: ViewStub,
    private val viewModel: DepositPerformDarkViewModel,
    private val fragment: DepositPerformDarkFragment,
    private val tooltips: TooltipHelper,
) : (Any?) -> Unit {
    private var banner: View? = null

    override fun invoke(value: Any?) {
        val state = value as CashbackDepositPerformBanner? ?: return
        if (state.isVisible) {
            val view = banner ?: stub.inflate().also {
                banner = it
                @Suppress("UNCHECKED_CAST")
                it.setOnClickListener { (MappingFunction2(8).invoke(DepositRouter) as (IQFragment) -> Unit).invoke(fragment) }
            }
            view.visibility = View.VISIBLE
            view.alpha = if (state.hasLimitError) 0.5f else 1f
        } else {
            banner?.visibility = View.GONE
            tooltips.hide()
        }
    }
}
