/*
 * Routes one callback to one of five behaviours picked by kind: quantity and details texts with a
 * sign-based icon (0), the sell button's enabled state (1), visibility by whether a list is empty
 * (2), opening an entry in an enclosing HistoryFragment (3), and loading what's-new content (any
 * other kind). holder and target carry the objects each case needs and are cast to that case's
 * type. Pairing a kind with the wrong holder, target or value fails with a cast error when
 * invoked.
 */
package portfolio.details.ui

import android.view.View
import app.callbacks6.SwitchedUiFunction
import invest.deal.PipelineMapper
import app.lambda.FragmentUtils
import app.lambda.ViewTextUtils
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.history.HistoryFragment
import databinding.MarginTpslArgs
import databinding.MarginTpslViewModel2
import databinding.TournamentDetailsRootLayoutKt
import io.reactivex.rxkotlin.subscribeBy
import state.PortfolioStateQuantity
import state.TextStateUpdate
import trading.ui.WhatsNewPresenter
import ui.dim.dim
import ui.dim.restore

/**
 * Callbacks shared by several screens; [kind] selects which one runs.
 */
class DetailsActionFunction(
    @JvmField val kind: Int,
    @JvmField val holder: Any,
    @JvmField val target: Any,
) : Function1<Any?, Unit> {
    /**
     * The expected type of value depends on kind. Only kinds 0 and 1 check the type first and
     * ignore values that do not match.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value is PortfolioStateQuantity) {
                val binding = target as MarginTpslArgs
                binding.quantityValue.let { view ->
                    val icon = when (value.isPositive) {
                        true -> 2131231505
                        false -> 2131231849
                    }
                    ViewTextUtils.setCompoundDrawable(view, icon)
                }
                binding.quantityValue.text = value.quantity
                binding.detailValue.text = value.details
            }
            1 -> (value as? TextStateUpdate)?.let { text ->
                val binding = target as MarginTpslViewModel2
                binding.btnSell.isEnabled = text.enabled
                // The label is dimmed to 0.4 while the button is disabled and restored when it is
                // enabled again.
                if (text.enabled) binding.btnSellLabel.restore() else binding.btnSellLabel.dim(0.4f)
            }
            2 -> {
                val positions = value as List<*>
                val h = holder as TournamentDetailsRootLayoutKt
                // An empty list hides both the holder root and the target with GONE, so neither
                // takes layout space.
                val isVisible = positions.isNotEmpty()
                h.root.visibility = if (isVisible) View.VISIBLE else View.GONE
                (target as View).visibility = if (isVisible) View.VISIBLE else View.GONE
            }
            3 -> {
                val f = value as IQFragment
                // Searches the ancestor chain recursively; the cast fails if no HistoryFragment is
                // found.
                val historyFragment = FragmentUtils.findParent(
                    fragment = f,
                    clazz = HistoryFragment::class.java,
                    shouldFindRecursive = true
                ) as HistoryFragment
                historyFragment.navigator().open(target as NavigatorEntry, true)
            }
            else -> {
                val f = value as IQFragment
                val h = holder as WhatsNewPresenter
                val activity = FragmentUtils.requireActivity(f)
                val versionCode = target as String
                val delegate = h.whatsNewDelegate
                // Loading happens only when the delegate says to show. The request runs on the io
                // scheduler, results come back on the main scheduler, and the subscription is
                // handed to the presenter through addDisposable.
                if (delegate.shouldShow(activity, versionCode)) {
                    h.addDisposable(
                        delegate.load(versionCode)
                            .subscribeOn(RxSchedulers.ioScheduler)
                            .observeOn(RxSchedulers.mainScheduler)
                            .subscribeBy(
                                onError = PipelineMapper(9) as (Any?) -> Unit,
                                onSuccess = SwitchedUiFunction(4, h, versionCode) as (Any?) -> Unit
                            )
                    )
                }
            }
        }
    }
}
