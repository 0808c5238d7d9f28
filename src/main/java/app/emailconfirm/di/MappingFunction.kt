/*
 * Implements a one-argument function whose branch is picked by kind. Each branch casts arg to the
 * type it expects. Mapping branches return the converted value. Logging and preference branches
 * return Unit.
 */
package app.emailconfirm.di

import app.callbacks4.ReactiveMappingDispatchFunction
import app.sybefen.verify.SybeFenTags
import com.quavenor.asset.model.newbadge.NewBadgeData
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.fx.FxConfirmationViewModel
import com.quavenor.lanterel.LanteRelViewModel
import deposit.constructor.property.PropertyHolder
import logging.Logger2

// Mapping whose behaviour is chosen by [kind].
class MappingFunction(
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Maps a Long to whether it is nonzero; a null or non-Long argument throws.
            0 -> (arg as Long) != 0L
            1 -> {
                Logger2.error(SybeFenTags.tag, "", arg as Throwable)
                Unit
            }
            2 -> ReactiveMappingDispatchFunction(arg, 6)
            3 -> {
                val token = arg as String?
                val prefs = TradingPrefs.prefs
                // A null token removes the autologin_token key rather than storing null.
                if (token != null) {
                    prefs.putString("autologin_token", token)
                } else {
                    prefs.remove("autologin_token")
                }
                Unit
            }
            // Wraps the marginal balance's balance field in an Optional.
            4 -> Optional.toOptional((arg as MarginalBalanceData).balance)
            5 -> (arg as NewBadgeData).assets as Iterable<*>
            6 -> (arg as PropertyHolder<*>).property.name
            7 -> {
                val balances = arg as List<*>
                // Takes the first balance whose meta type is 1 for the first slot and the first
                // with type 4 for the second, and uses BalanceData.EMPTY when there is none. For
                // example, types [4, 1, 1] pair the second element with the first.
                val real = balances.firstOrNull { (it as BalanceData).meta.type == 1 } as BalanceData? ?: BalanceData.EMPTY
                val tournament = balances.firstOrNull { (it as BalanceData).meta.type == 4 } as BalanceData? ?: BalanceData.EMPTY
                Pair(real, tournament)
            }
            8 -> {
                Logger2.error(LanteRelViewModel.TAG, "Error when observing requirements", arg as Throwable)
                Unit
            }
            9 -> {
                Logger2.warn(FxConfirmationViewModel.TAG, "Error getSelectedBalance", arg as Throwable)
                Unit
            }
            // If several pairs share a key, the map keeps the last one iterated.
            10 -> (arg as Set<Pair<*, *>>).toMap()
            else -> Unit
        }
    }
}
