/*
 * Routes one Function1 to five unrelated callbacks chosen by kind, casting target and value to the
 * types each branch expects. Kind 0 renders a TradeFragment's balance header. Kind 1 rebuilds a
 * ConversionState from an AvailableBalanceData. Kind 2 feeds deposit presets to an adapter, kind 3
 * opens a dialog on true, and any other kind looks up methods by name on a
 * LazyJavaClassMemberScope. Every `as` cast throws ClassCastException when a target or value does
 * not match the chosen kind. Branches 0, 2 and 3 return Unit, and the others return what they
 * build.
 */
package app.callbacks8

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.conversion.ConversionState
import app.dialogs.DialogRoute
import com.quavenor.balancemenu.ui.fragment.VerBalancesMenuFragment
import com.quavenor.config.Config
import com.quavenor.core.data.mediators.AvailableBalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.dialogs.DialogLauncher
import com.quavenor.fragment.trade.TradeFragment
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.name.Name

/**
 * target is the object a branch acts on and kind selects the branch. Both are fixed at
 * construction, so one instance always runs the same branch.
 */
class BalanceUpdateCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null update is ignored and still returns Unit.
                if (value != null) {
                    val marginalBalanceData = value as MarginalBalanceData
                    val fragment = target as TradeFragment
                    // Nothing is drawn once the fragment is detached, since getString needs an
                    // attached fragment.
                    if (fragment.isAdded) {
                        val balanceData = marginalBalanceData.balance
                        val balanceValue = balanceData.amount()
                        val marginValue = marginalBalanceData.marginalBalance
                        // Either amount counts as having a balance. For example, a null amount
                        // with marginalBalance set still shows the container. The empty-balance
                        // placeholder is hidden exactly when the container is shown.
                        val hasBalance = balanceValue != null || marginValue != null
                        val binding = fragment.binding
                        binding.header.balanceContainer.isVisible = hasBalance
                        binding.header.emptyBalance.root.isGone = hasBalance
                        if (balanceData.isDemo()) {
                            Config.getInstance()
                        }
                        val balanceView = fragment.balanceView
                        balanceView.visibility = View.VISIBLE
                        val marginEnabled = marginalBalanceData.hideAmount
                        val currency = marginalBalanceData.currency
                        // Three display cases are checked in order: a hidden amount wins, then the
                        // marginal total, then the plain amount. For example, hideAmount false
                        // with marginalBalance set shows the marginal total plus extraAmount.
                        if (marginEnabled) {
                            val currencyCode = currency.amountFormat()
                            // Builds the masked label by formatting the string resource with the
                            // currency's amountFormat as its single argument. It is set without
                            // animation.
                            val label = androidx.compose.animation.b_2.formatChecked(
                                arrayOf<Any?>(fragment.getString(2132083900)), 1, currencyCode, "format(...)"
                            )
                            balanceView.setAmount(label, false)
                        } else if (marginValue != null) {
                            val addedTotal = marginValue.total().add(balanceData.extraAmount())
                            val formatted = TradeFragment.formatAmount(currency, addedTotal)
                            balanceView.setAmount(formatted, false)
                        } else {
                            // When both amounts are null, formatAmount receives a null amount.
                            val displayedMargin = if (balanceValue != null) balanceValue.add(balanceData.extraAmount()) else null
                            val formatted = TradeFragment.formatAmount(currency, displayedMargin)
                            // Only the first update is shown without animation
                            val isChanged = !fragment.skipBalanceAnimation.getAndSet(false)
                            balanceView.setAmount(formatted, isChanged)
                        }
                    }
                }
                Unit
            }
            1 -> {
                // Copies the incoming ConversionState with this balance's available amount,
                // currency symbol and minor units. The other literal arguments, including 106, go
                // to copyWith as they stand.
                val availableBalanceData = this.target as AvailableBalanceData
                val event = value as ConversionState
                val currency = availableBalanceData.availableAmount()
                val maxDecimals = availableBalanceData.currency
                val code = maxDecimals.symbol()
                ConversionState.copyWith(event, maxDecimals.minorUnits(), 0.0, currency, code, null, 0.0, 106)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val presets = value as List<Nothing>?
                val adapter = (target as DepositPerformDarkFragment).presetsAdapter
                // A null list is submitted as empty, so the adapter is cleared rather than keeping
                // the previous presets.
                val submitted = presets ?: emptyList()
                adapter.submitList(submitted)
                Unit
            }
            3 -> {
                // Only a non-null true opens the dialog; false or null does nothing.
                if (value != null && value as Boolean) {
                    val settings = DialogRoute
                    DialogLauncher.show(this.target as VerBalancesMenuFragment, settings, true, false, 8)
                }
                Unit
            }
            else -> {
                // Calls the scope's private searchMethodsByNameWithoutBuiltinMagic by reflection,
                // first making it accessible, and returns its result for the given name. The
                // method is looked up again on every call.
                val name = value as Name
                val descriptor = target as LazyJavaClassMemberScope
                LazyJavaClassMemberScope::class.java.getDeclaredMethod("searchMethodsByNameWithoutBuiltinMagic", Name::class.java)
                    .also { it.isAccessible = true }.invoke(descriptor, name)
            }
        }
    }
}
