/*
 * Three callbacks chosen by kind: refreshing currency on a TradeFragment, adding values to a
 * SmartSet, and starting a deposit from a Google Pay result. Only the deposit branch reads its
 * fragment's state.
 */
package app.callbacks8

import app.googlepay.GooglePayResult
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.fragment.trade.TradeFragment
import kotlin.reflect.jvm.internal.impl.utils.SmartSet

class DepositTokenCallback(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                if (value != null) {
                    val currency = value as Currency
                    this.target as TradeFragment
                    TradeFragment.refreshCurrency()
                }
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val smartSet = target as SmartSet<Any>
                // `!!` throws NullPointerException on a null value, so null is never added to the
                // set.
                smartSet.add(value!!)
                Unit
            }
            else -> {
                val tokenResult = value as GooglePayResult?
                val fragment = target as DepositPerformDarkFragment
                // Deposits only when both depositParams and a token exist. A null result or token
                // returns from the let block, and nothing is sent.
                fragment.depositParams?.let { params ->
                    val depositToken = tokenResult?.let { it.token } ?: return@let
                    val viewModel = fragment.viewModel
                    val extraParams = depositToken.params()
                    // The token's params are passed as the extra parameters, and the last argument
                    // is null.
                    viewModel.depositPayViewModel.performDeposit(params, extraParams, null)
                }
                Unit
            }
        }
    }
}
