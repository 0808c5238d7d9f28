/*
 * Function object whose branch is chosen by kind: it filters balances, logs a throwable and
 * returns Unit, reads a field, tests flags, or wraps a list. Each branch casts its input, so an
 * argument of the wrong type throws ClassCastException.
 */
package app.bindings

import balancefilter.BalanceFilterSource
import flags.StateFlags
import lambdas.ListCallback

import com.quavenor.core.microservices.internalbilling.response.Balance
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.kyc.profile.KycProfile
import com.quavenor.swap.changed.SwapChangedViewModel

import java.math.BigDecimal

import logging.Logger2

class BalanceFilterMapper(private val kind : Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        // Keeps every balance whose type is not 5, and an empty list stays empty.
        0 -> (it as List<Balance>).filter { balance -> balance.type != 5 }
        1 -> {
            Logger2.errorWithTag(SwapChangedViewModel.TAG, "Observing commission changes is failed", it as Throwable?)
            Unit
        }
        2 -> {
            Logger2.error("Error loading avatars for pro traders dialog", it as Throwable?)
            Unit
        }
        3 -> {
            Logger2.error("Unable to get expiration time", it as Throwable?)
            Unit
        }
        4 -> ((it as Pair<*, *>).first as BigDecimal).toDouble()
        5 -> (it as KycProfile).data
        6 -> (it as MarginAsset).image
        7 -> {
            // Unlike kinds 1 to 3, this cast is to a non-null Throwable, so a null input throws
            // instead of being logged.
            Logger2.errorWithTag(BalanceFilterSource.TAG, "Unable to get balance filter", it as Throwable)
            Unit
        }
        8 -> {
            val flags = it as StateFlags
            flags.has(4) || flags.has(8)
        }
        else -> ListCallback(it as List<*>, 11)
    }
}
