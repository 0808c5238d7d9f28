/*
 * Bundles seventeen unrelated one-argument callbacks into one Function1 whose body is fixed at
 * construction by caseIndex; any index outside 0 to 15 takes the final error-logging branch. Each
 * branch first casts its argument to the type it expects, so a wrong type throws
 * ClassCastException before any work is done. Most branches run a side effect and return Unit. The
 * rest return a value, such as a status stream, a mid-price, a formatted period or a cached data
 * source.
 */
package app.callbacks8

import app.account.MarginInstrumentLoader
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.asset.model.MarkupQuote
import com.quavenor.core.CoreServices
import com.quavenor.core.IQAccount
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.regulators.response.IxveLinApplicationStatus
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.DurationFormatter
import com.quavenor.deposit.DepositRouter
import com.quavenor.depositchathint.ui.delegate.DepositChatHintDelegateViewModel
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
import com.quavenor.instrument.confirmation.digital.DigitalConfirmationViewModel
import com.quavenor.instruments.InstrumentMapper
import com.quavenor.leaderboard.ui.left_menu.benefits.faq.LeaderboardBenefitsFaqViewModel
import com.quavenor.low_balance.ui.notice.LowBalanceNoticeViewModel
import com.quavenor.popups_api.HorPopupViewModel
import com.quavenor.profile.ProfileViewModel
import com.quavenor.tradinghistory.details.PositionDetailsRepositoryImpl
import datasource.CachePolicies
import datasource.CachedSource
import datasource.DataSourceScope
import events.UnitEvent
import logging.Logger
import websocket.EventFactory
import websocket.RequestFactory

/** Capture-free function bodies, one of which is chosen by [caseIndex]. */
class ActionDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Branches that cast with as Throwable throw on a null argument, while the as Throwable?
     * branches log a null cause without failing.
     */
    override fun invoke(it: Any?): Any? = when (caseIndex) {
        0 -> {
            (it as TradeFragment).isUiLaunched = true
            Unit
        }
        1 -> {
            Logger.debug(LowBalanceNoticeViewModel.TAG, "Error when reloading practice balance", null)
            Unit
        }
        2 -> {
            // The account is only type-checked and never read. The one-shot status request is
            // turned into a Flowable and merged with the status-updated event stream, so
            // subscribers get the requested status and any later updates in one stream.
            it as IQAccount
            (CoreServices.requests() as RequestFactory)
                .create(IxveLinApplicationStatus::class.java, "get-pro-trader-application-status").exec().toFlowable()
                .mergeWith(
                    (CoreServices.events() as EventFactory)
                        .create(IxveLinApplicationStatus::class.java, "pro-trader-application-status-updated").observe()
                )
        }
        // Mid-price of the quote: for example, bid 1.10 and ask 1.20 give 1.15.
        3 -> (it as MarkupQuote)
            .let { quote -> (quote.bid + quote.ask) / 2 }
        4 -> {
            // Only the cast does work here: anything but a UnitEvent throws, otherwise Unit is
            // returned.
            it as UnitEvent
            Unit
        }
        5 -> {
            Logger.error(DepositChatHintDelegateViewModel.TAG, "Error observe deposit chat hint events", it as Throwable)
            Unit
        }
        6 -> {
            (it as IQFragment).finishAll()
            Unit
        }
        7 -> {
            Logger.error(LeaderboardBenefitsFaqViewModel.TAG, "Error get cashback data", it as Throwable)
            Unit
        }
        8 -> (it as DepositRouter)
            .closeCashback()
        9 -> {
            // Unlike the neighbouring error branches, this one logs at debug level.
            Logger.debug(HorPopupViewModel.TAG, "Error during observing popup", it as Throwable)
            Unit
        }
        10 -> {
            Logger.error(ProfileViewModel.TAG, "unable to change name privacy", it as Throwable?)
            Unit
        }
        11 -> (it as InstrumentMapper)
            .period.let(DurationFormatter::format)
        12 -> {
            Logger.error(BinaryConfirmationViewModel.TAG, "Error get profit", it as Throwable?)
            Unit
        }
        13 -> {
            Logger.error(DigitalConfirmationViewModel.TAG, "Error get instrument", it as Throwable?)
            Unit
        }
        14 -> (it as TextInputLayout)
            .let { input -> ViewUtils.bindErrorState(input, ViewUtils.clearErrorMode) }
        // Expects a Pair of a numeric asset id and an InstrumentType. toInt accepts any Number, so
        // Pair(76L, type) yields assetId 76 and the label "Margin Instrument: <type>, assetId=76".
        15 -> (it as Pair<*, *>)
            .let { (first, second) ->
                val assetId = (first as Number).toInt()
                val instrumentType = second as InstrumentType
                val loader = MarginInstrumentLoader(assetId, instrumentType)
                // Each call builds a new loader and cached source for that asset and type,
                // combining the margin-instrument policy with the default one.
                CachedSource.create(
                    DataSourceScope,
                    "Margin Instrument: $instrumentType, assetId=$assetId",
                    loader,
                    CachePolicies.marginInstrumentPolicy(),
                    CachePolicies.DEFAULT_POLICY,
                    48
                )
            }
        else -> {
            Logger.error(PositionDetailsRepositoryImpl.TAG, "Error combine data", it as Throwable?)
            Unit
        }
    }
}
