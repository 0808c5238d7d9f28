/*
 * Adapts many different callbacks into one Function1 object. The constructor stores a target and
 * an integer kind, and each invoke call casts both the target and the argument to the types that
 * kind expects, then hands the argument to that target. Kinds 0 through 14 have their own
 * branches, and every other value, including negatives, falls to the deposit-presets branch. The
 * pairing of target type and kind is enforced only by these casts, so a mismatched pair fails with
 * ClassCastException when invoke runs, not at construction. Kinds 7 and 13 return the delegated
 * call's result, and all other kinds return Unit.
 */
package app.callbacks

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.asset.display.InstrumentDataProvider
import app.lambda.LiveDataUtils
import auth.AuthMessageState
import auth.AuthResult
import auth.AuthSuccess
import auth.AuthUnknownState
import auth.GenericError
import auth.VerifyRequiredResult
import com.quavenor.R
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.manager.model.VerifyInfo
import com.quavenor.core.microservices.kyc.response.questionnaire.KycAnswersItem
import com.quavenor.core.microservices.kyc.response.questionnaire.KycQuestionsItem
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.invest.InvestUnderlyingResult
import com.quavenor.core.microservices.withdraw.response.WithdrawPayout
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.dark.perform.promocode.details.PromocodeDetailsViewModel
import com.quavenor.deposit.preset.DepositPresetsViewModel
import com.quavenor.dialogs.custodial.CustodialFeeViewModel
import com.quavenor.fragment.rightpanel.cfd.MultiplierFragment
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.kyc.questionnaire.KycQuestionnaireSelectionViewModel
import com.quavenor.kyc.questionnaire.substeps.KycQuestionnaireSubStepViewModel
import com.quavenor.kyc.questionnaire.substeps.select_box.substep.KycQuestionSelectBoxViewModel
import com.quavenor.portfolio.hor.invest.InvestUseCase
import com.quavenor.staking.common.ui.navigation.StakingNavigation
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.details.screen.root.TournamentDetailsRootViewModel
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.welcome.VerifyAuthScreen
import investment.InvestUnderlyingData
import investpanel.InvestPanelHolder
import kycanswers.KycAnswerMapper
import logging.Logger2
import panels.PanelHost
import promocode.PromocodeEvent
import welcome.social.SocialAuthConstants
import welcome.social.SocialAuthViewModel
import withdrawal.WithdrawalDetailsViewModel

/**
 * Single-argument callback that dispatches to one of several targets, selected by [kind].
 */
class SwitchFunction(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Each branch reads target and p1 only through casts, and nothing is kept between calls,
        // so the object holds no state besides target and kind.
        return when (kind) {
            0 -> {
                val fragment = p1 as IQFragment
                (target as StakingNavigation).navigator.navigate(fragment)
                Unit
            }
            1 -> {
                val error = p1 as Throwable
                // The target here is a list that is only turned into text for the log, so its
                // toString output, such as [a, b], follows the fixed prefix.
                val message = "Failed during observing favorites: " + (target as List<*>)
                Logger2.error(InstrumentDataProvider.TAG, message, error)
                Unit
            }
            2 -> {
                val result = p1 as AuthResult
                val success = result is AuthSuccess
                val viewModel = target as SocialAuthViewModel
                // Loading is cleared for every failure before the error is published, but it is
                // left unchanged on success, where completing the welcome state takes over.
                if (!success) {
                    viewModel.loadingData.setValue(false)
                }
                // The failure subtypes are checked in this order and the first matching type wins.
                // Any AuthResult that is neither a success nor one of the four listed types shows
                // the generic unknown-error text.
                if (success) {
                    viewModel.welcomeState.complete(viewModel.endTrial)
                } else if (result is AuthMessageState) {
                    LiveDataUtils.update(viewModel.errorMessage, LazyString.orNull(result.message))
                } else if (result is AuthUnknownState) {
                    LiveDataUtils.update(viewModel.errorMessage, LazyString.from(R.string.login_unknown_error))
                } else if (result is VerifyRequiredResult) {
                    // Verification data is copied field by field into VerifyInfo, with null in the
                    // sixth position, and is emitted as a new screen rather than as an error
                    // message.
                    LiveDataUtils.update(
                        viewModel.screenData,
                        VerifyAuthScreen(
                            VerifyInfo(
                                result.identifier,
                                result.method,
                                result.destination,
                                result.timeout,
                                result.token,
                                null,
                                result.scenario
                            )
                        )
                    )
                } else if (result is GenericError) {
                    val msg = result.message
                    // A GenericError without a message falls back to the shared unknown-error
                    // string, and its separate log message, when present, goes only to the log.
                    LiveDataUtils.update(viewModel.errorMessage, msg ?: LazyString.UNKNOWN_ERROR_OCCURRED)
                    val logMessage = result.logMessage
                    if (logMessage != null) {
                        Logger2.log(SocialAuthConstants.TAG, logMessage, null)
                    }
                } else {
                    LiveDataUtils.update(viewModel.errorMessage, LazyString.UNKNOWN_ERROR_OCCURRED)
                }
                Unit
            }
            3 -> {
                val data = p1 as InvestUnderlyingData
                (target as InvestUseCase).underlyingData.postValue(data)
                Unit
            }
            4 -> {
                val error = p1 as Throwable
                val viewModel = target as RoomViewModel
                // Room type and id are read only to make the log line identifiable, and the error
                // is logged rather than rethrown.
                val roomType = viewModel.roomTypeInternal
                val roomId = viewModel.roomIdInternal
                val message = "error getChatTypingUpdates  roomTypeInternal =$roomType; roomIdInternal=$roomId"
                Logger2.error(RoomViewModel.TAG, message, error)
                Unit
            }
            5 -> {
                val state = p1 as InvestRightPanelViewModel.State
                val cs = ConstraintSet()
                val holder = target as InvestPanelHolder
                // Cloning starts from the layout's current constraints, so applyTo changes only
                // the hint's bottom edge instead of resetting the other constraints.
                cs.clone(holder.binding.constraintLayout)
                // Pin the hint to the stub only while there is no position to show.
                if (!state.hasPosition) {
                    // In ConstraintSet side codes, 4 is BOTTOM and 3 is TOP, so this attaches the
                    // hint's bottom to the stub's top.
                    cs.connect(R.id.layoutInvestHintBottom, 4, R.id.layoutInvestStubHintBottom, 3)
                } else {
                    cs.clear(R.id.layoutInvestHintBottom, 4)
                }
                val binding = holder.binding
                cs.applyTo(binding.constraintLayout)
                val visible = state.hasPosition
                binding.portfolioInfoGroup.visibility = if (visible) View.VISIBLE else View.GONE
                // Sell is shown only when a position exists and selling is allowed. With
                // hasPosition false, the button stays hidden even when canSell is true.
                binding.btnSell.visibility = if (visible && state.canSell) View.VISIBLE else View.GONE
                binding.textInvested.text = state.invested
                binding.textCurrent.text = state.current
                val profitView = binding.textProfit
                profitView.text = state.profit
                // The text color comes from the profit's sign, so the value and its color are
                // updated together from the same state.
                profitView.setTextColor(state.profitSign.color())
                Unit
            }
            6 -> {
                // The argument is a pair of question and chosen answer, and both parts are cast,
                // so a pair holding any other types throws.
                val answersPair = p1 as Pair<*, *>
                val item = answersPair.component1() as KycQuestionsItem
                val answerId = (answersPair.component2() as KycAnswersItem).id
                val viewModel = target as KycQuestionnaireSubStepViewModel
                // Only the single chosen answer id is saved, wrapped in a one-element list.
                val answers = listOf(answerId)
                KycQuestionnaireSelectionViewModel.saveAnswers(viewModel.selectionViewModel, item, answers, null)
                // The selection flag is posted only after the save call returns.
                viewModel.answerSelected.postValue(true)
                Unit
            }
            7 -> {
                val result = p1 as InvestUnderlyingResult
                // Unlike most branches, this returns the result of matches, which compares the
                // result with the target instrument type.
                result.matches(target as InstrumentType)
            }
            8 -> {
                val selected = p1 as KycAnswersItem
                val viewModel = target as KycQuestionSelectBoxViewModel
                val answersHolder = viewModel.answersHolder
                // The mapper builds the new answer list from the current question and the selected
                // item, and that list replaces the holder's answers.
                answersHolder.answers.postValue(
                    (answersHolder.mapper as KycAnswerMapper).select(viewModel.question, selected)
                )
                Unit
            }
            9 -> {
                val info = p1 as TournamentInfo
                (target as TournamentDetailsRootViewModel).title.value = info.name
                Unit
            }
            10 -> {
                // The event's content is ignored: the cast only checks its type before activation
                // is flagged.
                p1 as PromocodeEvent
                (target as PromocodeDetailsViewModel).activated.postValue(true)
                Unit
            }
            11 -> {
                val list = p1 as List<*>
                (target as CustodialFeeViewModel).fees.postValue(list)
                Unit
            }
            12 -> {
                // The clicked view only has to pass the cast, and the panel host supplies the
                // fragment manager used to show the multiplier panel.
                p1 as View
                val manager = (target as PanelHost).fragmentManager()
                MultiplierFragment.show(manager, 2131428275)
                Unit
            }
            13 -> {
                // Returns whatever the asset filter returns for this asset.
                val asset = p1 as Asset
                (target as LanteRelViewModel).assetFilter.filter(asset)
            }
            14 -> {
                // A null list throws at the non-null assertion, while an empty list gives a null
                // payout and leaves the current selection unchanged. For example, a two-item list
                // selects only its first payout.
                val list = p1 as List<*>?
                val payout = list!!.firstOrNull() as WithdrawPayout?
                if (payout != null) {
                    (target as WithdrawalDetailsViewModel).selectedPayout.value = payout
                }
                Unit
            }
            else -> {
                // Every kind outside 0 to 14 reaches this branch, which pushes the list to the
                // presets stream through onNext.
                val list = p1 as List<*>
                (target as DepositPresetsViewModel).presets.onNext(list)
                Unit
            }
        }
    }
}
