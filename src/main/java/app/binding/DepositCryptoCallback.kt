/*
 * Dispatches one argument to one of three handlers on target, picked by case: 0 forwards a
 * non-null value to a RouteAction, 1 sets a DotAnimationController's visibility, and any other
 * value manages the fragment's crypto-checkbox tooltip. A null argument does nothing in every
 * case.
 */
package app.binding

import app.di.providers.RouteAction
import app.lambda.Views
import com.quavenor.TooltipHelper
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.fragment.leftpanel.DotAnimationController
import deposit.warning.CryptoCheckedChangeListener
import kotlin.jvm.functions.Function1
import tooltip.CheckboxTooltip

class DepositCryptoCallback(
    val target: Any?,
    val case: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (case) {

            0 -> {
                val value = p1 ?: return
                (target as RouteAction).invoke(value)
            }

            1 -> {
                val visible = p1 as Boolean? ?: return
                (target as DotAnimationController).setVisible(visible)
            }

            else -> {
                val showTooltip = p1 as Boolean? ?: return
                val fragment = target as DepositPerformDarkFragment
                // The tooltip and its checkbox listener are built at most once per fragment, on
                // the first true; a false before that leaves no tooltip to hide.
                if (showTooltip && fragment.cryptoTooltip == null) {
                    val form = fragment.binding.cryptoCheckbox
                    val tooltip = CheckboxTooltip(fragment, form, TooltipHelper.THEME_DARK)
                    form.checkbox.setOnCheckedChangeListener(CryptoCheckedChangeListener(fragment))
                    fragment.cryptoTooltip = tooltip
                }
                fragment.cryptoTooltip?.let { tooltip ->
                    Views.setVisible(tooltip.binding.root, showTooltip)
                }
            }
        }
    }
}
