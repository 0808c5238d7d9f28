/*
 * Groups unrelated one-argument conversions and error handlers, chosen by kind. Some parse or
 * extract values from responses, some log a Throwable and return Unit, and one changes a setting
 * on the InstrumentSelector singleton. The class holds nothing but kind, so one instance per kind
 * can be reused. The argument must have the type the chosen branch casts to.
 */
package app.callbacks2

import app.instruments.InstrumentSelector
import app.lambda.JsonParser
import app.logging.Logger2
import app.orders.storage.BalanceUpdate2
import com.quavenor.core.IQAccount
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.microservices.auth.response.LoginResponseV2
import com.quavenor.core.microservices.auth.response.SessionsResponse
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.fragment.rightpanel.data.InstrumentData
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import java.math.BigDecimal

/**
 * Stateless conversions and error handlers shared by several callbacks; [kind] selects one.
 */
class ResultConverter(
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(target: Any?): Any {
        return when (kind) {
            // Kind 6 parses the argument, which must be a JSON String, into a LoginResponseV2.
            6 -> JsonParser.fromJson(LoginResponseV2::class.java, target as String)
            1 -> {
                Logger2.error("Unable to load image", target as Throwable)
                Unit
            }
            2 -> {
                // Kind 2 passes the flag to the InstrumentSelector singleton and returns Unit, not
                // the flag.
                InstrumentSelector.getInstance().setSmallDealsEnabled(target as Boolean, true)
                Unit
            }
            3 -> {
                target as Boolean
            }
            // Kind 5 yields false only for userId -1: an account with userId 42 gives true.
            5 -> {
                (target as IQAccount).userId != -1L
            }
            // Kind 4 returns the session ids in response order; an empty session list gives an
            // empty list.
            4 -> {
                (target as SessionsResponse).sessions().map { it.id() }
            }
            9 -> {
                Logger2.error("Unable to get balance", target as Throwable)
                Unit
            }
            0 -> (target as InstrumentData).asset() is MarginAsset
            11 -> {
                target as MarginalBalanceData

                // A null marginal balance maps to BigDecimal.ZERO, so callers always get a number
                // and never null.
                target.marginalBalance?.amount() ?: BigDecimal.ZERO
            }
            // Kind 10 pairs the Double with true.
            10 -> Pair(target as Double, true)
            7 -> emptyList<Any>()
            8 -> target as Boolean
            // Kinds 1, 9 and 12 only log the Throwable and return Unit; kind 12 also passes the
            // forex confirmation tag.
            12 -> {
                Logger2.error(ForexConfirmationViewModel.TAG, "Error get leverages", target as Throwable)
                Unit
            }
            else -> {
                (target as BalanceUpdate2).data.keys
            }
        }
    }
}
