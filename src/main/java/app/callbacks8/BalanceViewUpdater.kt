/*
 * Applies a BalanceViewState to the trade screen's balance label, content description, text color
 * and icon. A null state leaves every view unchanged, and Unit is returned either way.
 */
package app.callbacks8

import android.view.View
import android.widget.ImageView
import app.lambda.FragmentUtils
import balance.BalanceViewState
import com.quavenor.fragment.trade.TradeFragment

class BalanceViewUpdater(
    val fragment: TradeFragment,
    val icon: ImageView
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        (it as BalanceViewState?)?.let { viewState ->
            val resources = fragment.resources
            fragment.balanceType.text = viewState.typeName.resolve(resources)
            fragment.balanceView.contentDescription = viewState.contentDescription
            fragment.balanceView.setTextColor(FragmentUtils.getColor(fragment, viewState.textColor))
            // GONE frees the icon's layout space instead of leaving a gap.
            icon.visibility = if (viewState.isIconVisible) View.VISIBLE else View.GONE
        }
        return Unit
    }
}
