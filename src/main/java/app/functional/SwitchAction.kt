/*
 * Packs many unrelated single-argument callbacks into one class. The constructor's kind picks a
 * branch. invoke casts its argument to the type that branch expects, then either returns a derived
 * value or performs a side effect and returns Unit. No state is kept beyond kind, so an instance
 * behaves the same on every call. A kind paired with the wrong argument type fails with a
 * ClassCastException at the cast.
 */
package app.functional

import android.net.Uri
import app.callbacks4.InstrumentEvent
import app.chat.passcode.StateMapper
import app.common.EmptyResult
import app.confirmation.ConfirmationTag
import app.flags.FlagStream
import app.logging.Logger
import app.reporting.ReportTag
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.Core
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.portfolio.PortfolioManager

/** One of several unbound lambdas, chosen by [kind]. */
class SwitchAction(private val kind: Int) : Function1<Any, Any> {
    /**
     * Kinds 0 through 14 are matched explicitly. Any other value, negative ones included, falls to
     * the else branch, which saves the country id in preferences.
     */
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> (p1 as DepositRouter).closeDeposit(false)
            // Builds a map from balance id to value. If two entries share an id, associate keeps
            // the later pair, so the last entry for that id wins.
            1 -> (p1 as List<*>).associate {
                it as BalanceData
                it.balance.id to it.value
            }
            2 -> {
                Logger.error(ConfirmationTag.TAG, "Error during update data for confirmation", p1 as Throwable)
                Unit
            }
            3 -> {
                Logger.report("Unable to get crypto payment status", p1 as Throwable)
                Unit
            }
            4 -> {
                Logger.debug(RoomViewModel.TAG, "error getMessages", p1 as Throwable)
                Unit
            }
            5 -> {
                FlagStream.updates.onNext(p1 as Boolean)
                Unit
            }
            6 -> (p1 as InstrumentEvent).instrument.nearestExpiration ?: TradingExpiration.EMPTY
            7 -> (p1 as PortfolioManager).observeOpenPositions()
            8 -> EmptyResult.VALUE
            9 -> StateMapper(p1 as AudListState<*>, 12)
            10 -> (p1 as BalanceData).balance.id
            11 -> {
                Logger.error(ReportTag.TAG, "", p1 as Throwable)
                Unit
            }
            12 -> if ((p1 as Optional<*>).isPresent()) true else false
            13 -> p1 != Uri.EMPTY
            14 -> (p1 as TabInfo).asset.getInstrumentType().isTrailing()
            else -> {
                (Core.getInstance() as IQHorApplication).preferences().save(
                        "geo-ip", false, (p1 as Country).id)
                Unit
            }
        }
    }
}
