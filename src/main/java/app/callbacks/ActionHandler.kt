/*
 * Implements one single-argument callback that picks its behaviour from `type`. Each branch casts
 * the stored `target` and the argument `p1` to the types that branch needs, so pairing a `type`
 * with the wrong `target` or argument throws a ClassCastException only when the callback runs.
 * Both fields are fixed at construction, and no state is shared between branches. Branches return
 * different kinds of result: Unit for side effects, Boolean for predicates, or a list, transition
 * or combined stream for the caller to use.
 */
package app.callbacks

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.lifecycle.MutableLiveData
import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentEvent
import app.mapping2.RegistrationFragment2
import app.account.RestrictedCountryRepository
import cashoutitems.CashoutMethodItem
import com.quavenor.zenmerio.scripts.add.ImportScriptViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.PortfolioTab
import com.quavenor.core.connect.ProtocolError
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.AssetType
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.gl.ChartWindow
import com.quavenor.core.microservices.billing.response.deposit.CashboxCounting
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItemType
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethodTag
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.kyc.response.questionnaire.KycAnswersItem
import com.quavenor.core.microservices.quotes.response.Candle
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.invest.InvestUnderlyingResult
import com.quavenor.core.ui.compose.dialog.ComposeTransitionProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.cashout.domain.CashoutMethodsCombiner
import com.quavenor.deposit.dark.cashout.domain.CashoutMethodsUseCaseImpl
import com.quavenor.deposit.dark.cashout.domain.CombinerFunction
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel
import com.quavenor.kyc.questionnaire.substeps.KycQuestionnaireSubStepViewModel
import com.quavenor.kyc.questionnaire.substeps.select_box.substep.KycQuestionSelectBoxViewModel
import com.quavenor.portfolio.details.PortfolioDetailsFragment
import com.quavenor.security.twofactor.confirm.TwoFactorConfirmViewModel
import com.quavenor.staking.common.ui.navigation.StakingNavigation
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.vellarex.VideosHelper
import com.quavenor.welcome.changepassword.ChangePasswordViewModel
import welcome.social.SocialAuthViewModel
import logging.Logger2
import naming.ClassNames
import portfoliodisplay.PortfolioDetailsDisplayStateListener
import videostate.CategoriesLoaded
import videostate.ChartEvent
import ellevel.ElleVelStateImpl
import placeorder.AmountStreamUseCase
import predicates.EventPredicate

/** Shared callback bound to [target]; the behaviour is selected by [type]. */
class ActionHandler(
    @JvmField val target: Any,
    @JvmField val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // The value of `type` picks the branch, and any value outside 0 to 19 falls through to the
        // restricted-country check at the end.
        return when (type) {
            // Opens the portfolio on its OPEN tab, using `p1` as the fragment that starts the
            // navigation.
            0 -> (target as StakingNavigation).portfolioRouter.openPortfolio(p1 as IQFragment, PortfolioTab.OPEN)
            1 -> {
                val newState = p1 as Int
                val listeners = (target as PortfolioDetailsFragment).displayStateListeners
                // The listeners are read by index through `valueAt`, so `size` fixes how many
                // entries are copied.
                val size = listeners.size()
                // Snapshot the listeners before notifying them
                val snapshot = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    snapshot.add(listeners.valueAt(i))
                }
                // Iterating the copy means a listener that registers or unregisters during
                // `onStateChanged` cannot shift the indices still being walked.
                for (listener in snapshot) {
                    (listener as PortfolioDetailsDisplayStateListener).onStateChanged(newState)
                }
                Unit
            }
            // Keeps only assets whose type appears in the target list. For example, three assets
            // of which one has a listed type give a one-element list, and an empty target list
            // gives an empty result.
            2 -> (p1 as List<Asset>).filter { it.assetType in target as List<AssetType> }
            3 -> {
                p1 as CharSequence
                val fragment = target as RegistrationFragment2<*>
                // The typed text is ignored. The submit state is refreshed only while the progress
                // bar is hidden.
                if (!fragment.isProgressShown) fragment.updateSubmitState()
                Unit
            }
            4 -> {
                // Passes the candle fields in the order `addValueTimeId` takes them: identity and
                // time range, then open, close, min, max and volume, then the ask values, then the
                // bid values.
                val candle = p1 as Candle
                (target as ChartWindow).addValueTimeId(
                    candle.id(), candle.size(), candle.from(), candle.to(), candle.at(),
                    candle.open(), candle.close(), candle.min(), candle.max(), candle.volume(),
                    candle.askOpen(), candle.askClose(), candle.askMin(), candle.askMax(), candle.bidOpen(),
                    candle.bidClose(), candle.bidMin(), candle.bidMax()
                )
            }
            5 -> {
                // The transition scope is only type-checked, and the result comes entirely from
                // the provider.
                p1 as AnimatedContentTransitionScope<*>
                (target as ComposeTransitionProvider).enterTransition()
            }
            6 -> {
                // The error itself is not used. Assigning `value` on LiveData must happen on the
                // main thread, unlike the `postValue` calls in other branches.
                p1 as Throwable
                (target as SocialAuthViewModel).loadingData.value = false
                Unit
            }
            7 -> {
                val event = p1 as InstrumentEvent
                // Only InstrumentChanged events reach the target predicate, and every other event
                // is rejected with false.
                when (event) {
                    is InstrumentChanged -> (target as EventPredicate).invoke(event) as Boolean
                    else -> false
                }
            }
            8 -> {
                // Returns true only for a CategoriesLoaded event containing the helper's category.
                // With category ids [4, 7] and `categoryId` 7 the index is 1, giving true. With
                // `categoryId` 9, `indexOfFirst` gives -1, which `takeIf` turns into null, giving
                // false.
                when (val event = p1 as ChartEvent) {
                    is CategoriesLoaded -> event.content.categories().indexOfFirst {
                        it.id == (target as VideosHelper).categoryId
                    }.takeIf { it != -1 }
                    else -> null
                } != null
            }
            9 -> {
                val error = p1 as Throwable
                Logger2.warn("Unable to confirm 2fa", error)
                CoreServices.isServerError()
                // The first ProtocolError in the cause chain carries the message to show
                generateSequence(error) { it.cause }
                    .filterIsInstance<ProtocolError>()
                    .firstOrNull()
                    ?.errorMessage()?.run {
                        if (isNotEmpty()) {
                            ((target as TwoFactorConfirmViewModel).errorData as MutableLiveData<String>).postValue(this)
                        }
                    }
                Unit
            }
            10 -> {
                // The tag is derived from the view model class, and the error flag is posted so it
                // can be set from a background thread.
                Logger2.error(ClassNames.tagOf(KycQuestionnaireSubStepViewModel::class), p1 as Throwable)
                (target as KycQuestionnaireSubStepViewModel).showError.postValue(true)
            }
            11 -> {
                // Posts an ImportMessage with its flag set to false, carrying the received string.
                p1 as String
                (target as ImportScriptViewModel).importState.postValue(ImportScriptViewModel.ImportMessage(false, p1))
            }
            // Acts as a predicate that keeps results whose instrument type equals the target type.
            12 -> (p1 as InvestUnderlyingResult).instrumentType() == target as InstrumentType
            13 -> {
                p1 as CashboxCounting
                // The methods are grouped by tag, and methods with any other tag are dropped.
                val paymentMethods = p1.paymentMethods(false)
                val mine = paymentMethods.filter { it.tag == PaymentMethodTag.MINE }
                val recommended = paymentMethods.filter { it.tag == PaymentMethodTag.RECOMMENDED }
                val other = paymentMethods.filter { it.tag == PaymentMethodTag.OTHER }
                // The order is OTHER, then RECOMMENDED, then MINE, then the additional methods,
                // with null treated as an empty list. Crypto deposits are removed and the first
                // three remain, and only the first is flagged true. For example, other [A],
                // recommended [B, C] and mine [D] give A (true), B and C.
                other.plus(recommended.plus(mine.plus(p1.additionalMethods() ?: emptyList())))
                    .filterNot { it.type == CashboxItemType.CRYPTO_DEPOSIT }.take(3)
                    .mapIndexed { index, payMethod -> CashoutMethodItem(index == 0, payMethod) }
                    .let {
                        (target as CashoutMethodsUseCaseImpl).methodUpdates.combine(
                            it,
                            CombinerFunction(CashoutMethodsCombiner(), 0)
                        )
                    }
            }
            14 -> {
                // A null item is ignored. Otherwise the answer is tracked and then saved as a
                // one-element answer list for the current question.
                val item = p1 as KycAnswersItem?
                if (item != null) {
                    (target as KycQuestionSelectBoxViewModel).run {
                        analytics.trackAnswer(item.answerId(), question)
                        KycQuestionnaireSelectionViewModel.saveAnswers(
                            subStepViewModel.selectionViewModel,
                            question,
                            listOf(item.answerId()),
                            null
                        )
                    }
                }
                Unit
            }
            // Logs the error together with the tournament id being observed.
            15 -> Logger2.logError(
                TournamentDetailsRootViewModel.TAG,
                "Error when observing title ${(target as TournamentDetailsRootViewModel).tournamentId}",
                p1 as Throwable
            )
            16 -> {
                val isDisabled = p1 as Boolean
                // The confirm action runs only when `p1` reports the action as not disabled.
                if (!isDisabled) {
                    (target as ElleVelStateImpl).confirmAction().invoke()
                }
                Unit
            }
            // The target is itself a predicate, and a null `p1` fails the cast to Any.
            17 -> (target as (Any) -> Boolean).invoke(p1 as Any)
            18 -> (target as ChangePasswordViewModel).run {
                // Logs the failure and hides the progress indicator by posting false.
                Logger2.error("Unable to change password", p1 as Throwable)
                progress.postValue(false)
            }
            19 -> {
                val balanceData = p1 as BalanceData
                (target as AmountStreamUseCase).lastAmountRepository.amountFor(balanceData.balance.id())
            }
            else -> {
                // Reached for every `type` not matched above, and returns whether the country has
                // a restricted code.
                val country = p1 as Country
                (target as RestrictedCountryRepository).hasRestrictedCode(country)
            }
        }
    }
}
