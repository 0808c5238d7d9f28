/*
 * Provides stateless one-argument functions for stream pipelines, with caseIndex choosing among
 * twenty numbered behaviours plus a fallback. The behaviours log errors, wrap values into lists,
 * resources or adapters, pull fields out of responses, test simple conditions, or build Rx sources
 * such as the popup Single and the Flowable of update items. Each case casts its argument to the
 * type it expects, so a value of the wrong type throws ClassCastException when the function runs.
 * Cases that only log return Unit.
 */
package app.functions8

import app.actions2.MixedActionFunction
import app.lambda.DecimalConstants
import app.logging.Logger2
import app.popups.PopupCallable
import app.popups.PopupEvents
import app.tasks.PopupIdTask
import app.updates.DataUpdate
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.chat.ChatRequests
import com.quavenor.core.microservices.chat.event.ChatTypingInfo
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.kyc.response.VerificationInitData
import com.quavenor.core.microservices.kyc.response.VerificationLevelIndicator
import com.quavenor.core.microservices.portfolio.response.AssetGroupTick
import com.quavenor.core.microservices.portfolio.response.PortfolioPosition
import com.quavenor.core.microservices.portfolio.response.PositionsResponse
import com.quavenor.core.microservices.profile.ProfileRequests
import com.quavenor.core.microservices.risks.response.markup.SpreadMarkup
import com.quavenor.core.microservices.trading.response.invest.InvestInstrumentData
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.Resource
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit_bonus.data.models.AldaFen
import com.quavenor.deposit_bonus.data.models.AldaFenStatus
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.expirations.fx.FxExpirationChooserViewModel
import com.quavenor.instruments.Instrument
import com.quavenor.kyc.document.KycDocumentViewModel
import com.quavenor.popups_api.IPopup
import com.quavenor.popups_impl.PopupsComponent
import com.quavenor.portfolio.position.adapter.PortfolioPositionAdapter
import com.quavenor.tournaments.impl.details.screen.root.model.TournamentDetailsTime
import com.quavenor.view.toppanel.TopPanelViewModel
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.internal.operators.completable.CompletableToSingle
import io.reactivex.internal.operators.completable.CompletableFromRunnable
import tournaments.CandleMapper

class SwitchFunction1(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Indices outside 0 to 19 treat the argument as a DataUpdate and emit its payload items one by
     * one as a Flowable.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> logKycError(p1 as Throwable)
        // The !! makes a null argument throw NullPointerException rather than producing a list
        // that holds null.
        1 -> listOf(p1!!)
        2 -> requirePrivacyUpdated(p1 as ProfileRequests.PrivacyResponse)
        3 -> MixedActionFunction(p1 as List<*>, 1)
        4 -> fragmentResult(p1 as IQFragment)
        5 -> Resource.error<Any>(p1 as Throwable)
        6 -> logSelectStrikeError(p1 as Throwable)
        7 -> (p1 as ProfileFieldsResponse).fields()
        8 -> strikeModeForTab(p1 as Pair<*, *>)
        9 -> PortfolioPositionAdapter(p1 as PortfolioPosition)
        10 -> isOptionTick(p1 as AssetGroupTick)
        11 -> (p1 as ChatRequests.TypingEvent).data() as ChatTypingInfo
        12 -> TournamentDetailsTime(CandleMapper(p1 as LazyString))
        13 -> positionIds(p1 as PositionsResponse)
        14 -> logSoldPositions(p1 as Map<*, *>?)
        15 -> verificationBadge(p1 as VerificationInitData)
        16 -> showPopup(p1 as IPopup)
        17 -> isPaid(p1 as AldaFen)
        18 -> logExpirationError(p1 as Throwable)
        19 -> investSpread(p1 as List<*>)
        else -> io.reactivex.Flowable.fromIterable((p1 as DataUpdate).payload.items as Iterable<*>)
    }

    private fun logKycError(it: Throwable) {
        Logger2.e(KycDocumentViewModel.TAG, it)
    }

    private fun requirePrivacyUpdated(response: ProfileRequests.PrivacyResponse): ProfileRequests.PrivacyResponse {
        // Turns an unsuccessful response into an exception, so a stream mapped through this case
        // ends in an error instead of carrying on with a failed response.
        return if (response.isSuccessful()) response else throw Exception("error while updating privacy")
    }

    /**
     * The fragment is ignored; every call returns the same default result constant.
     */
    private fun fragmentResult(it: IQFragment) = IQFragment.DEFAULT_RESULT

    private fun logSelectStrikeError(it: Throwable) {
        Logger2.logError(FxExpirationChooserViewModel.TAG, "Error selectStrike", it)
    }

    private fun strikeModeForTab(pair: Pair<*, *>): Pair<*, *> {
        // The first element of the pair must be a TabInfo and the second an Instrument; the result
        // pairs the tab id with that instrument's strike selection mode.
        val (info, instrument) = pair
        return (info as TabInfo).id to (instrument as Instrument).strikeSelectionMode
    }

    private fun isOptionTick(tick: AssetGroupTick): Boolean {
        return tick.instrumentType().isOption()
    }

    private fun positionIds(t: PositionsResponse): List<String> {
        // Keeps the positions' order and includes duplicate ids as they appear.
        return t.positions().map { it.id }
    }

    private fun logSoldPositions(result: Map<*, *>?) {
        Logger2.logInfo(TopPanelViewModel.TAG, "Positions have been sold: $result", null)
    }

    // Picks the drawable shown for the verification level, if any.
    private fun verificationBadge(it: VerificationInitData): Optional<Int> {
        val levelData = it.levelData()
        // Order matters: the missing-indicator and inactive check comes first, so an inactive
        // level gives null even when it is REQUIRED. REQUIRED maps to the first constant;
        // NEED_ACTION maps to that same constant when the "new-horizontal-portfolio" feature is on
        // and to the second constant otherwise; any other indicator gives null.
        val d: Int? = when {
            levelData.indicator() == null || !levelData.isActive() -> null
            levelData.indicator() == VerificationLevelIndicator.REQUIRED -> 2131231372
            levelData.indicator() == VerificationLevelIndicator.NEED_ACTION && CoreServices.features().isEnabled("new-horizontal-portfolio") -> 2131231372
            levelData.indicator() == VerificationLevelIndicator.NEED_ACTION -> 2131232301
            else -> null
        }
        return Optional.of(d)
    }

    // Runs the popup id task, sends the "show" event and then emits the popup.
    private fun showPopup(popup: IPopup): CompletableToSingle<Any> {
        val id = popup.id
        val repository = PopupsComponent.repository
        // The id task runs on the computation scheduler, and andThen makes the "show" event wait
        // until that task finishes; the Single then emits the value from PopupCallable once both
        // have completed, and an error in either step becomes the Single's error.
        val idTask = CompletableFromRunnable(PopupIdTask(id, 1)).subscribeOn(RxSchedulers.computationScheduler)
        val completable: CompletableAndThenCompletable = idTask.andThen(PopupEvents.sendEvent(repository, id, "show")) as CompletableAndThenCompletable
        return CompletableToSingle<Any>(completable, PopupCallable(popup), null)
    }

    private fun isPaid(it: AldaFen): Boolean {
        return it.status() == AldaFenStatus.PAID
    }

    private fun logExpirationError(error: Throwable) {
        Logger2.d(ForexConfirmationViewModel.TAG, "Unable to select next expiration", error)
    }

    private fun investSpread(instruments: List<*>) =
        SpreadMarkup.wrapInvest(DecimalConstants.toDecimal((instruments.firstOrNull() as InvestInstrumentData?)?.spread))
}
