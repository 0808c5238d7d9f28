/*
 * Runs one of five actions on a target object, chosen by mode, with each action casting the target
 * to the type it needs. Depending on the mode, it reads a stored refund wallet argument or tears
 * down the toast display. It can also return the host window's decor view, clear focus on both
 * form inputs, or join an indicator's names into one string.
 */
package app.deposit.pay

import app.portfolio.callbacks.ToastLayoutProvider
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.core.util.Optional
import com.quavenor.deposit.crypto.refund.RefundAddressFragment
import com.quavenor.portfolio.hor.toasts.HorToastsFragment
import com.quavenor.portfolio.list.PortfolioListFragment
import extensions.findHost
import extensions.hostActivity
import extensions.requireArgs
import formatting.IndicatorNameFormatter
import forms.InputForm

/**
 * Supplier whose behaviour on [target] is selected by [mode].
 */
class FragmentValueSupplier(val target: Any?, val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val target = this.target
        when (mode) {
            0 -> {
                return requireArgs(target as RefundAddressFragment).getString("ARG_PREVIOUS_REFUND_WALLET")
            }
            1 -> {
                val fragment = target as HorToastsFragment
                val viewModel = fragment.viewModel
                // Posting an empty Optional clears the toast state before its views are removed.
                viewModel.toastState.post(Optional.empty())
                val layout = findHost(fragment, ToastLayoutProvider::class.java, true).toastLayout()
                // The toast view is looked up by its resource id in the host's layout, and nothing
                // is removed there when the host gives no layout.
                layout?.removeView(layout.findViewById(2131428935))
                fragment.binding.container.removeAllViews()
                return Unit
            }
            2 -> {
                return hostActivity(target as PortfolioListFragment).window.decorView
            }
            3 -> {
                val form = target as InputForm
                form.primaryInput.clearFocus()
                form.secondaryInput.clearFocus()
                return Unit
            }
            else -> {
                // joins both indicator names and their formatted variants with ";"
                val list = ArrayList<String>()
                val indicator = target as MetaIndicator
                val name = indicator.name
                // An empty name is skipped together with its formatted form, so an indicator with
                // both names empty yields an empty string.
                if (name.length > 0) {
                    list.add(name)
                    val formattedName = IndicatorNameFormatter.format(name)
                    if (formattedName != null) {
                        list.add(formattedName)
                    }
                }
                val shortName = indicator.shortName
                if (shortName.length > 0) {
                    list.add(shortName)
                    val formattedShortName = IndicatorNameFormatter.format(shortName)
                    if (formattedShortName != null) {
                        list.add(formattedShortName)
                    }
                }
                // Example: a name "A" formatted as "B", plus a short name "C" with no formatted
                // form, gives "A;B;C".
                return list.joinToString(";")
            }
        }
    }
}
