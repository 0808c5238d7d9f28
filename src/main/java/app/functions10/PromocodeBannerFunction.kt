/*
 * Dispatches one-argument work on kind: values 0 to 10 each pick a branch, and any other value
 * takes the last branch. Each branch casts owner and p1 to the types it expects, so a caller must
 * pair the kind with matching arguments or a ClassCastException follows. Branches that only have
 * side effects return Unit; the others return a PromocodeBanner, a Boolean, an auth result, a
 * Single or a deferred lambda. PromocodeBannerSourceImpl uses kind 0 and passes itself as owner.
 */
package app.functions10

import com.quavenor.asset.model.MarkupQuote
import com.quavenor.chat.fragment.RoomFragment
import com.quavenor.chat.fragment.UserInfoDialog
import com.quavenor.chat.navigation.IChatRouter
import com.quavenor.core.IQAccount
import com.quavenor.core.appContext
import com.quavenor.core.connect.ProtocolError
import com.quavenor.core.data.mediators.MarginalBalanceData
import com.quavenor.core.getFormattedString
import com.quavenor.core.getString
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.chat.response.ChatMessage
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.AmountFormatter
import com.quavenor.core.util.addValue
import com.quavenor.core.util.createJson
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelViewModel
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.kyc.questionnaire.failedwarning.KycFailedWarningViewModel
import com.quavenor.leaderboard.data.models.LeaderboardProfitableCountry
import com.quavenor.promocode.data.PromocodeBanner
import com.quavenor.promocode.data.requests.models.Promocode
import com.quavenor.push.PushReceiveCondition
import com.quavenor.push.data.PushMessage
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import extensions.hostFragmentManager
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import leaderboard.ProfitableCountriesProvider
import logging.Logger

class PromocodeBannerFunction(
    val owner: Any?,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when(kind) {
        0 -> {
            owner as PromocodeBannerSourceImpl
            p1 as List<Promocode>
                // Every offered code is reported before the banner is built, so this event fires
                // even for an empty list, with an empty code list.
                owner.analytics.tracker.createSystemEvent(
                    "promo_available_trigger",
                    createJson().apply { addValue("available_promocodes", p1.map { it.code }) }
                ).send()
                // Only the first promocode feeds the banner. For an empty list this is null, which
                // gives isPromocodeAvailable false and empty strings. For [A, B], A is shown and B
                // is only reported above.
                p1.firstOrNull().run {
                    PromocodeBanner(
                        isPromocodeAvailable = this != null,
                        title = this?.title.orEmpty(),
                        shortDescription = this?.shortDescription.orEmpty(),
                        promocode = this?.code.orEmpty()
                    )
                }
        }
        1 -> {
            owner as PushReceiveCondition?
            p1 as PushMessage
            // A null condition accepts every push; otherwise the message's receiveCondition must
            // equal it.
            owner == null || owner == p1.receiveCondition
        }
        2 -> {
            owner as RoomFragment
            p1 as ChatMessage
            // System messages and the user's own messages open nothing; only other users' messages
            // show the sender dialog.
            if (!p1.isSystem && !p1.isOwn) {
                IChatRouter.getInstance()
                val dialog = UserInfoDialog.newInstance(p1.senderId)
                val transaction = owner.hostFragmentManager().beginTransaction()
                transaction.add(2131428096, dialog, UserInfoDialog.TAG)
                transaction.addToBackStack(UserInfoDialog.TAG)
                transaction.commitAllowingStateLoss()
            }
            Unit
        }
        3 -> {
            owner as InvestRightPanelViewModel
            // p1 is not read; the profit text is recomputed from the current instrument
            // availability.
            owner.profitInfo.postValue(
                owner.investProfitInfoInPanelFormatter.formatProfitPercentForRightPanel(
                    owner.bidAskInstrumentRepository.isAvailable(),
                    true
                )
            )
            Unit
        }
        4 -> {
            owner as NewAuthProvider
            p1 as VerifyResponse
            owner.toAuthResult(p1)
        }
        5 -> {
            owner as KycFailedWarningViewModel
            p1 as Throwable
            Logger.logError("Unable to reset kyc questionnaire", p1)
            appContext()

            // This walks the exception and then each cause in turn, and takes the first
            // ProtocolError's message. For a RuntimeException wrapping a ProtocolError, that
            // message is posted. With no ProtocolError, or a null message, the fallback string is
            // posted.
            generateSequence(p1) { it.cause }
                .filterIsInstance<ProtocolError>()
                .firstOrNull()
                ?.errorMessage
                .also { message ->
                    owner.errorText.postValue(
                        message ?: getString(2132086255)
                    )
                }

            owner.progress.onNext(false)
            Unit
        }
        6 -> {
            owner as TrailingRightPanelViewModel
            // p1 is typed nullable but must be non-null here, because the !! below throws
            // NullPointerException on null. The same value is stored next to its calculated
            // result.
            p1 as Int?
            owner.trailingState.update(
                owner.valueCalculator.calculate(p1!!),
                p1
            )
            Unit
        }
        7 -> {
            owner as MarginAssetConfirmationViewModel
            p1 as Triple<Double?, Boolean?, Double?>
            val amount = p1.first!!
            val flag = p1.second!!
            val margin = p1.third!!
            // Only the first balance emitted is taken, and the position is opened with it. The
            // error handler is empty, so failures from the balance or from openPosition are not
            // passed on.
            owner.disposeOnCleared(
                owner.balanceMediator.observeBalance()
                    .firstOrError()
                    .flatMapCompletable { balance: MarginalBalanceData ->
                        owner.openPosition(balance, amount, flag, margin)
                    }
                    .subscribeBy(onError = {})
            )
            Unit
        }
        8 -> {
            owner as TournamentDetailsRootViewModel
            p1 as Throwable
            Logger.logTaggedError(
                TournamentDetailsRootViewModel.TAG,
                "Error when observing action button ${owner.tournamentId}",
                p1
            )
            Unit
        }
        9 -> {
            owner as ProfitableCountriesProvider
            p1 as IQAccount
            // This returns a Single without subscribing to it. It fetches the profitable countries
            // for the account's country and the full country list, then merges them through
            // mapCountries once both succeed. If either fetch fails, the zipped Single fails.
            Single.zip(
                owner.profitableCountriesRepository.getProfitableCountries(p1.countryId),
                owner.countriesRepository.getCountries(true),
                BiFunction { profitableCountries: List<LeaderboardProfitableCountry>, countries: List<Country> ->
                    owner.mapCountries(p1, profitableCountries, countries)
                }
            )
        }
        10 -> {
            owner as ForexConfirmationViewModel
            p1 as Double?
            owner.spreadDiscount.postValue(
                when {
                    // Exactly zero posts a fixed string flagged true. Any other value is negated
                    // and formatted with the "%s%%" pattern, flagged false, so 0.25 produces text
                    // built from -0.25. A null p1 fails the zero check and then throws at !!.
                    p1 == 0.0 -> getString(2132083824) to true
                    else -> getFormattedString(
                        2132084921,
                        AmountFormatter.formatValue(-p1!!, 4, "%s%%", true, true, false, null, null)
                    ) to false
                }
            )
            Unit
        }
        else -> {
            owner as MarginForexConfirmationViewModel
            p1 as MarkupQuote
            // The update is returned as a lambda rather than run, so onMarkupQuoteUpdated happens
            // only when the caller invokes the result.
            val update: () -> Unit = { owner.onMarkupQuoteUpdated(p1) }
            update
        }
    }
}
