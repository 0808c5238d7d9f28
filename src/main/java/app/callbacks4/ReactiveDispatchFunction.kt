/*
 * Runs one of fifteen small callbacks, picked by the `branch` number given at construction,
 * against the captured `target` and the incoming argument. Each branch casts both values to the
 * types it expects. Most branches do something and return Unit: they log a failure, post to
 * LiveData, update a view, notify a listener or navigate. Branches 0, 7, 8, 9 and 11 return a
 * value to the caller instead, and branch 11 returns a Boolean match test. Any number outside 0–13
 * falls to the last branch, which resets an AtomicInteger.
 */
package app.callbacks4

import androidx.fragment.app.Fragment
import charts.ChartRequest
import com.quavenor.bririlix.data.InitJumioCardVerificationDocument
import com.quavenor.bririlix.status.CardSideVerificationViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.invest.InvestUnderlyingResult
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.confirmation.new_vertical_confirmation.MarginAssetConfirmationViewModel
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.instrument.invest.usecase.InvestRightPanelState
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.kyc.profile.phone_collection.PhoneCollectionViewModel
import com.quavenor.leaderboard.data.models.LeaderboardTopPositionsChanged
import com.quavenor.popups_api.AldaFenDetailsPopup
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.withdraw.WithdrawNavigator
import fragments.FragmentExtensions
import java.util.concurrent.atomic.AtomicInteger
import leaderboard.LeaderboardParams
import logging.Logger2
import popups.DepositBonusPopupPresenter
import popups.PopupObserver
import reactive.CompletionListener
import spreads.SpreadObserver
import text.StringConcat

/**
 * `target` and `branch` are fixed for the life of the instance, so one instance always runs the
 * same branch on the same object.
 */
class ReactiveDispatchFunction(
    @JvmField val target: Any?,
    @JvmField val branch: Int
) : (Any?) -> Any? {
    /**
     * If `arg` or `target` does not have the type the branch expects, the cast throws
     * ClassCastException. The result is either Unit or the value the branch computes.
     */
    override fun invoke(arg: Any?): Any? {
        return when (branch) {
            0 -> {
                val info = arg as TabInfo
                val instrumentType = info.asset.instrumentType
                val repository = target as InstrumentRepository
                // The `!!` throws NullPointerException when the repository has no manager
                // registered for the tab's instrument type.
                val manager = repository.managers[instrumentType]!!
                manager.observeInstrument(info.assetId, info.asset.instrumentType)
            }
            1 -> {
                // `target` is concatenated into the message, so a null target is logged as the
                // text "null".
                Logger2.warn(SpreadObserver.TAG, "Failed during observing spreads: " + target, arg as Throwable)
                Unit
            }
            2 -> {
                val document = arg as InitJumioCardVerificationDocument
                (target as CardSideVerificationViewModel).redirectUrl.postValue(document.redirectUrl)
                Unit
            }
            3 -> {
                val data = arg as BalanceData
                val fragment = target as CompletePaymentDarkFragment
                // The resource string is formatted with the balance text as its argument, and the
                // result replaces the balance label.
                val string = FragmentExtensions.contextOf(fragment).getString(2132082920, data.formattedBalance)
                fragment.binding.balanceText.text = string
                Unit
            }
            4 -> {
                (target as CompletionListener).onComplete()
                Unit
            }
            5 -> {
                val info = arg as InvestRightPanelViewModel.PanelInfo
                val model = target as InvestRightPanelViewModel
                val value = model.panelInfo.value
                // The invested flag is read from the current value before the new one is posted; a
                // missing value counts as not invested. Example: current null and new `isInvested`
                // true makes the flag flip, so the state resets.
                val wasInvested = value?.isInvested ?: false
                model.panelInfo.postValue(info)
                // Falls back to the overview when the invested flag flips or the state is not kept
                if (info.isInvested != wasInvested || !info.keepState) {
                    model.stateHolder.setState(InvestRightPanelState.OVERVIEW)
                }
                Unit
            }
            6 -> {
                val text = (arg as CharSequence).toString()
                val model = target as PhoneCollectionViewModel
                // A text of any non-empty length, whitespace included, counts as an entered phone.
                model.isPhoneEntered.postValue(text.length > 0)
                Unit
            }
            7 -> (target as ChartSubscriptionsHelper).subscriptions.subscribe(arg as ChartRequest)
            8 -> (arg as InvestUnderlyingResult).forType(target as InstrumentType)
            9 -> (target as MarginAssetConfirmationViewModel).instrumentMapper.map(arg as MarginInstrumentData)
            10 -> {
                val error = arg as Throwable
                val message = StringConcat.prepend(
                    (target as TournamentDetailsRootViewModel).tournamentId,
                    "Error when observing information "
                )
                // The message is built from the tournament id and the fixed text, and the error is
                // logged with it.
                Logger2.error(TournamentDetailsRootViewModel.TAG, message, error)
                Unit
            }
            11 -> {
                val changed = arg as LeaderboardTopPositionsChanged
                val params = target as LeaderboardParams
                // The change matches only when the user id, the country id and the instrument type
                // all equal the ones in `params`.
                params.userId == changed.userId &&
                    params.country.id == changed.countryId &&
                    params.instrumentType == changed.instrumentType
            }
            12 -> {
                val fragment: Fragment = arg as IQFragment
                val localVar0 = toLiveData(
                    (target as DepositBonusPopupPresenter)
                        .popupManager
                        .observePopup(AldaFenDetailsPopup.TYPE)
                )
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                // The observer is bound to the fragment's view lifecycle, so it stops receiving
                // updates once the view is destroyed. It is registered before the fragment
                // navigates back.
                localVar0.observe(viewLifecycleOwner, PopupObserver(localVar0, viewLifecycleOwner))
                WithdrawNavigator.from(fragment).navigateBack()
                Unit
            }
            13 -> {
                CoreServices.showMessage(arg as IQFragment, target as LazyString)
                Unit
            }
            else -> {
                (target as AtomicInteger).set(0)
                Unit
            }
        }
    }
}
