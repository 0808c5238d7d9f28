/*
 * Runs one of several UI-side actions or checks, picked by kind, using target and argument, two
 * values captured at construction whose expected types differ for each kind. Kind 0 returns a
 * Boolean. The other kinds perform a navigation or a state update and return Unit.
 */
package app.functions

import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.microservices.pelnera.response.bo.LiveDealBO
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.DepositPayViewModel
import com.quavenor.invest.history.InvestHistoryNavigations
import com.quavenor.invest.history.data.InvestHistoryDateFilter
import com.quavenor.invest.history.filter.date.InvestHistoryDateFilterFragment
import com.quavenor.popups_api.LocalPopup
import com.quavenor.popups_api.TournamentsIsOverPopup
import com.quavenor.popups_api.TournamentsIsOverWinPopup
import com.quavenor.tournaments.impl.is_over.TournamentIsOver
import com.quavenor.tournaments.impl.is_over.TournamentIsOverState
import com.quavenor.tournaments.impl.is_over.TournamentIsOverYouWin
import kyc.KycWarningMapper
import pelnera.PelneRaFilter
import app.tournaments.navigation.TournamentsNavigatorImpl
import phoneverification.BillingPhoneVerifier
import app.popup.observePopupSimple

class UiActionFunction(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val bo = p1 as LiveDealBO
            // A deal matches only when its asset id equals the filter's and its instrument type
            // equals the captured type.
            bo.activeId == (target as PelneRaFilter).assetId && bo.instrumentType == (argument as InstrumentType)
        }

        1 -> {
            // The captured restriction id is held as its raw string value
            val restriction = (p1 as List<*>)
                .firstOrNull { (it as KycRestriction).restrictionId == RestrictionId(argument as String) } as KycRestriction?
            val viewModel = target as DepositPayViewModel
            // Payment continues without a warning when no restriction has the captured id or there
            // is no current profile.
            val profile = viewModel.selectionViewModel.depositState.profileSource.currentProfile()
            if (restriction == null || profile == null) {
                viewModel.continuePayment()
            } else {
                // Otherwise the restriction's required action is mapped for this profile. A
                // resulting warning is emitted to kycWarnings instead of continuing, and when
                // there is no warning the payment proceeds.
                val result = KycWarningMapper.map(
                    viewModel.kycContext,
                    profile,
                    restriction.requirementAction
                )
                val warningData = result.warning
                if (warningData != null) {
                    viewModel.selectionViewModel.kycWarnings.onNext(warningData)
                } else {
                    viewModel.continuePayment()
                }
            }
            Unit
        }

        2 -> {
            // Opens the date filter screen through the navigator bound to this fragment, preset
            // with the captured filter.
            val fragment = p1 as IQFragment
            (target as InvestHistoryNavigations).navigator(
                fragment
            ).open(
                InvestHistoryDateFilterFragment.navEntry(
                    argument as InvestHistoryDateFilter
                ), true
            )
            Unit
        }

        3 -> {
            val fragment = p1 as IQFragment
            val state = target as TournamentIsOverState
            // This when has no else branch, so it compiles only because TournamentIsOver and
            // TournamentIsOverYouWin cover every state. Only the win variant carries the prize.
            val popup: LocalPopup = when (state) {
                is TournamentIsOver -> TournamentsIsOverPopup(
                    state.tournamentId,
                    state.title
                )

                is TournamentIsOverYouWin -> TournamentsIsOverWinPopup(
                    state.tournamentId,
                    state.title,
                    state.prize
                )
            }
            (argument as TournamentsNavigatorImpl).popupManager.observePopupSimple(
                popup,
                fragment
            )
            Unit
        }

        else -> {
            // The Long input is only type-checked and is otherwise ignored; the verifier finishes
            // with the captured string.
            p1 as Long?
            (target as BillingPhoneVerifier).navigation.finishWithResult(
                argument as String,
                true
            )
            Unit
        }
    }
}
