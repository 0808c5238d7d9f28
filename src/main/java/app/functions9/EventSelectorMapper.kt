/*
 * Converts one stream value per call, and the kind fixed at construction chooses the conversion. A
 * branch may extract a field, turn an error into a log call that returns Unit, or build a request
 * or event. Each branch casts p1 to the type it expects, so a mismatched value throws
 * ClassCastException.
 */
package app.functions9

import adapters.ChangeAction
import android.view.View
import app.orders.storage.BalanceUpdate2
import bridge.TypedRequestFunction
import caching.CacheConfig
import caching.CacheEvents
import caching.CacheStore
import caching.CachedRequest
import changes.ChangeScope
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.chat.response.ChatListResponse
import com.quavenor.instrument.invest.quantity.InvestQuantityRepository
import com.quavenor.instruments.binary.BinaryOption
import com.quavenor.leaderboard.ui.left_menu.filter_header.LeaderboardFilterHeaderUseCaseImpl
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel
import com.quavenor.portfolio.details.streams.PendingDetailsStreams
import com.quavenor.tournaments.api.data.TournamentBalanceInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentStatus
import com.quavenor.lanterel.LanteRelViewModel
import confirm.InstrumentHolder
import io.reactivex.Single
import logging.Logger2
import payment.CardViewTag
import util.NumberUtils

class EventSelectorMapper(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as PendingDetailsStreams.OrderDetails).order
            // A response with no chats list yields an empty list instead of null.
            1 -> (p1 as ChatListResponse).chats ?: emptyList<Any>()
            2 -> (p1 as InvestQuantityRepository.Item).selectedType == InvestQuantityRepository.SelectedType.QTY
            3 -> {
                Logger2.info(RoomViewModel.TAG, "Suggestion successfully was sent", null)
                Unit
            }
            4 -> {
                p1 as Int
                // The Int is only type-checked; its value does not affect the result.
                CacheEvents.next()
            }
            5 -> {
                Logger2.report("AppRunningStream died", p1 as Throwable?)
                Unit
            }
            // This is a safe cast, so a view whose tag is missing or of another type gives null.
            6 -> (p1 as View).tag as? CardViewTag
            7 -> {
                val info = p1 as TournamentInfo
                // The flag is true only while the tournament status is IN_PROGRESS.
                TournamentBalanceInfo(NumberUtils.toBalance(info.balance), info.status == TournamentStatus.IN_PROGRESS)
            }
            8 -> {
                val error = p1 as Throwable
                Logger2.error(LeaderboardFilterHeaderUseCaseImpl.TAG, "Error when setting initial leaderboard filters", error)
                Unit
            }
            9 -> {
                val error = p1 as Throwable
                Logger2.error(EvleLioTradeViewModel.TAG, "Error during open position", error)
                Unit
            }
            10 -> {
                p1 as ChangeScope
                // Every ChangeScope maps to the same ChangeAction(9).
                ChangeAction(9)
            }
            11 -> {
                // Prefer the underlying cause when the error wraps one
                val error = p1 as Throwable
                // For example, a RuntimeException wrapping an IOException produces a Single that
                // fails with the IOException.
                Single.error<Any>(error.cause ?: error)
            }
            // A holder whose instrument is not a BinaryOption throws here.
            12 -> (p1 as InstrumentHolder).instrument as BinaryOption
            13 -> {
                val error = p1 as Throwable
                Logger2.exception(LanteRelViewModel.TAG, error)
                Unit
            }
            14 -> (p1 as BalanceUpdate2).balances.keys
            else -> {
                val instrumentType = p1 as InstrumentType
                // Kinds outside 0 to 14 land here, and the key text includes the instrument type,
                // so each type gets its own cache entry.
                CachedRequest.create(
                    CacheStore,
                    "Leverages: $instrumentType",
                    TypedRequestFunction(instrumentType, 11),
                    CacheConfig.lifetime(),
                    CacheConfig.policy,
                    48
                )
            }
        }
    }
}
