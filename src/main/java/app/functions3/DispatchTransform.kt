/*
 * Holds eleven one-argument callbacks chosen by selector: getters on balance and card-upload
 * results, a label builder for a billing currency, error fallbacks and loggers. Nothing is stored
 * between calls. Each call casts its argument for the chosen case and either returns a value or
 * returns Unit after logging.
 */
package app.functions3

import app.line.api.Logger2
import app.sybefen.verify.SybeFenTags
import com.quavenor.bloc.trading.TradingBloc
import com.quavenor.bririlix.data.SetVerifyCardUploadedResult
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.CurrencyType
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.fragment.rightpanel.fx.FxRightPanelViewModel

// Stateless function object; [selector] picks which body runs.
class DispatchTransform(
    @JvmField val selector: Int
) : (Any?) -> Any? {

    /**
     * Cases 0 and 2 are identical; any selector outside 0 to 9 reaches the fallback, which expects
     * a Map.
     */
    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val result = p1 as BalanceData
                return result.balance
            }
            1 -> {
                val verifiedCardUploadedResult = p1 as SetVerifyCardUploadedResult
                return verifiedCardUploadedResult.result()
            }
            2 -> {
                val result = p1 as BalanceData
                return result.balance
            }
            3 -> {
                val throwable = p1 as Throwable
                Logger2.d(SybeFenTags.tag, "", throwable)
            }
            4 -> {
                // Only a FIAT currency gets the label that includes its name; a null value or any
                // other currency type gets the argument-free string.
                val currencyBilling = ((p1 as Optional<*>).value as CurrencyBilling?)
                if (currencyBilling != null && currencyBilling.type === CurrencyType.FIAT) {
                    return LazyString.from(2132083432, currencyBilling.name)
                }
                return LazyString.from(2132086605)
            }
            5 -> {
                val throwable = p1 as Throwable
                Assert.fail("Can't remove instrument", throwable)
            }
            6 -> {
                val throwable = p1 as Throwable
                Logger2.e("Unable to select expiration", throwable)
            }
            7 -> {
                val result = p1 as List<*>
                // first() throws NoSuchElementException on an empty list, and a first element of
                // another type fails the cast.
                val first = result.first()
                return first as MarginalBalanceData
            }
            8 -> {
                val throwable = p1 as Throwable
                // Case 8 turns an error into an empty list.
                return emptyList<Any>()
            }
            9 -> {
                val throwable = p1 as Throwable
                Logger2.d(FxRightPanelViewModel.TAG, "Failed observe ExpirationList", throwable)
            }
            else -> {
                val map = p1 as Map<*, *>
                val companion = TradingBloc.Companion
                // Returns the map's entries as key-value pairs, in the map's iteration order.
                return map.toList()
            }
        }
        // Shared return for cases 3, 5, 6 and 9, which only log or assert.
        return Unit
    }
}
