/*
 * Applies one of fifteen small conversions to a single value, chosen by kind: candle phase
 * emulation, error logging that yields Unit, boolean checks, field extraction and a chat-room
 * request stream. Kinds 0 to 13 are listed, and every other kind reads the value as a trailing
 * underlying result. Each branch casts p1 itself, so a value of the wrong type throws
 * ClassCastException.
 */
package app.dispatch

import adapters.FunctionAdapter
import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.prefs.PreferencesHolder
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.chat.`ChatRequests$requestChatRoom$$inlined$create$1`
import com.quavenor.core.microservices.configuration.response.PlatformsResponse
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.TrailingUnderlyingResult
import com.quavenor.fragment.rightpanel.trailing.dir.DirViewModel
import com.quavenor.generalsettings.SettingsViewModel
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.portfolio.position.Position
import com.quavenor.promo_centre.ui.trade_room.PromoCentreLanteRelViewModel
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentStatus
import emulation.PhaseEmulation
import handlers.Collector
import logging.Logger
import requests.BusProvider
import share.Deeplinks

class SwitchFunction3(val kind: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                var candle = p1 as Candle
                // Debug builds may replace the candle's phase with an emulated one
                if (Config.Companion.getInstance().isDebug()) {
                    if (PreferencesHolder.prefs.getBoolean("debug_emulate_phase_changes", false)) {
                        // Only when the build is debug and the preference is on, the phase at
                        // PhaseEmulation.currentIndex replaces the candle's phase; otherwise the
                        // candle is returned unchanged.
                        candle = Candle.withPhase(candle, PhaseEmulation.phases.get(PhaseEmulation.currentIndex))
                    }
                }
                candle
            }
            1 -> {
                Logger.logError(CfdInstrumentManager.TAG, "Error adding cfd instrument", p1 as Throwable?)
                Unit
            }
            2 -> {
                // Unlike kind 1, a null p1 fails this non-null cast instead of being logged.
                Logger.logWarning(PromoCentreLanteRelViewModel.TAG, "error observe promo code feature", p1 as Throwable)
                Unit
            }
            3 -> {
                Logger.logException(DirViewModel.TAG, p1 as Throwable)
                Unit
            }
            // True only for the exact string bank_card; case and spacing must match.
            4 -> (p1 as String) == "bank_card"
            // Counts positions whose instrument type is marginal; an empty list gives 0.
            5 -> (p1 as List<Position>).count { it.instrumentType.isMarginal }
            6 -> {
                // The account is checked by the cast, but none of its fields are used below.
                p1 as IQAccount
                val type = `ChatRequests$requestChatRoom$$inlined$create$1`().type
                val request = (CoreServices.api() as BusProvider).create("request-chat-room", type).exec()
                // The single request result is mapped and turned into a one-item flowable, and
                // chatRoomStream is subscribed only after that item completes, so the requested
                // room is emitted first.
                io.reactivex.internal.operators.single.SingleMap(request, FunctionAdapter(Collector(3), 4)).toFlowable()
                    .concatWith(ChatRequests.chatRoomStream)
            }
            7 -> {
                Logger.logWarning(SettingsViewModel.TAG, "Error saving share-my-live-deals setting", p1 as Throwable?)
                Unit
            }
            8 -> (p1 as TournamentInfo).status == TournamentStatus.FINISHED
            9 -> {
                Logger.logMessage("Unable to get expiration time", p1 as Throwable?)
                Unit
            }
            10 -> {
                Logger.logError(MicroPortfolioViewModel.TAG, "Error during observing position maths", p1 as Throwable?)
                Unit
            }
            11 -> (p1 as PlatformsResponse).platforms
            12 -> {
                Logger.logError(Deeplinks.TAG, "Error share pending option deeplink", p1 as Throwable)
                Unit
            }
            // Pairs the number with false; a null p1 fails the cast.
            13 -> Pair(p1 as Double, false)
            else -> (p1 as TrailingUnderlyingResult).underlyings
        }
    }
}
