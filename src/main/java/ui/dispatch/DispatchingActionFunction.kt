/*
 * Each branch casts target and the argument to the types it expects, so pairing a kind with the
 * wrong target or input throws ClassCastException. Some branches return a stream or a value for
 * the caller to subscribe to or use; others post into LiveData or update a view model and return
 * Unit. Kind 0 is the answer selector's search step, chaining AnswerSelectorState,
 * PortfolioFilterCallbacks and TextMatchFilterFunction. Every kind outside 0 to 14 builds a
 * cashbox counting item.
 */
package ui.dispatch

import adapters.FunctionAdapter
import androidx.compose.ui.graphics.F0_2
import androidx.lifecycle.MediatorLiveData
import cashbox.items.CashboxItem
import cashbox.setup.CashboxContext
import com.quavenor.chat.viewmodel.RoomViewModel
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.microservices.billing.response.deposit.CashboxCounting
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit.dark.success.DepositSuccessViewModel
import com.quavenor.deposit_bonus.ui.details.AldaFenDetailsViewModel
import com.quavenor.fragment.rightpanel.trailing.TrailingRightPanelViewModel
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.quavenor.instrument.invest.InvestRightPanelViewModel
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsViewModel
import com.quavenor.kyc.document.upload.poa.PoaUploadDocument
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.profile.account.delete.AccountDeletionFeatureParam
import com.quavenor.profile.account.delete.questionary.QuestionaryViewModel
import com.quavenor.toasts.helper.ToastHelperImpl
import com.quavenor.withdraw.priority_selector.WithdrawalPrioritySelectable
import com.quavenor.withdraw.selection.WithdrawSelectedMethod
import com.quavenor.withdraw.selection.WithdrawSelectionViewModel
import featureflags.FeatureStateUseCase
import featurestate.FeatureState
import invest.InvestSelection
import kycsteps.ProfileStepObserver
import mapping.MappingFunction
import questionary.AnswerItem
import toast.ToastEventFunction
import toast.ToastZipFunction
import util.CoreUtils
import app.lambda.LiveDataUtils

/**
 * Several unrelated lambdas in one class; [kind] selects which body runs on [target].
 */
class DispatchingActionFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val searchText = o as String
                val answers = (target as AnswerSelectorState).answerSource
                val filter = TextMatchFilterFunction(searchText, 0)
                // Passes each answer map emitted by answerSource through TextMatchFilterFunction
                // kind 0. For example, answers {a=Yes, b=No} with query "Ye" yield [(a, Yes)].
                answers.map(PortfolioFilterCallbacks(filter, 0))
            }
            1 -> {
                val provider = o as PortfolioProvider
                provider.select(target as String)
            }
            2 -> {
                (target as MediatorLiveData<Any?>).postValue(o)
                Unit
            }
            3 -> {
                val featureEnabled = o as Boolean
                // A true flag returns Enabled at once, without touching the repository.
                if (featureEnabled) {
                    io.reactivex.Single.just(FeatureState.Enabled)
                } else {
                    val useCase = target as FeatureStateUseCase
                    val source = useCase.repository.load(false)
                    // Maps the loaded value into a feature state
                    io.reactivex.internal.operators.single.SingleMap(
                        source,
                        PortfolioFilterCallbacks(MappingFunction(useCase), 2)
                    )
                }
            }
            4 -> {
                val id = o as Long
                (target as AldaFenDetailsViewModel).bonusRepository.getBonus(id)
            }
            5 -> {
                val event = o as AudEvent<*>
                val helper = target as ToastHelperImpl
                val balances = helper.balanceMediator.observeBalance()
                val balance = F0_2.a(balances, balances)
                val assetsSource = helper.assetsManager.observeAssets()
                val assets = F0_2.a(assetsSource, assetsSource)
                // Combines one balance result and one asset-list result, then builds the toast
                // from them together with the event. The zip emits only after both sources have
                // produced a value.
                io.reactivex.Single.zip(balance, assets, ToastZipFunction(ToastEventFunction(event, 0)))
            }
            6 -> {
                // Only the first element of the pair is used; its asset id becomes the selected
                // asset.
                val selection = (o as Pair<*, *>).first as InvestSelection
                LiveDataUtils.update(
                    (target as InvestRightPanelViewModel).selectedAssetId,
                    selection.asset.assetId
                )
                Unit
            }
            7 -> {
                (target as RoomViewModel).isLoading = false
                Unit
            }
            8 -> {
                val value = o as Boolean
                val observer = target as ProfileStepObserver
                // A true value disables the state and shows a fixed message; false enables it and
                // sets the message to empty.
                observer.viewModel.state.enabled.postValue(!value)
                val viewModel = observer.viewModel
                if (value) {
                    viewModel.state.message.postValue(LazyString.from(2132086249))
                } else {
                    viewModel.state.message.postValue(LazyString.Empty)
                }
                Unit
            }
            9 -> {
                val positionId = o as String
                (target as TrailingRightPanelViewModel).trailingState.setTrailingPositionClosed(positionId)
                Unit
            }
            10 -> {
                val document = o as PoaUploadDocument
                val documents = (target as KycPoaUploadDocsViewModel).documents
                val value = documents.value
                // With no list yet, the document starts a one-item list; otherwise
                // CoreUtils.withItem combines it with the current list at index -1. Assigning
                // value directly requires the main thread, unlike the postValue calls in the other
                // branches.
                documents.value = if (value != null) {
                    CoreUtils.withItem(document, -1, value)
                } else {
                    listOf(document)
                }
                Unit
            }
            11 -> {
                val router = o as DepositRouter
                // Opens the feedback dialog with the feedback value that is current at call time.
                router.openFeedbackDialog((target as DepositSuccessViewModel).feedback.value)
            }
            12 -> {
                val pair = o as Pair<*, *>
                val isEnabled = pair.first as Boolean
                val method = pair.second as WithdrawSelectedMethod
                // The priority stream is returned only when the flag is true and the pay method
                // offers priority; otherwise a single DISABLED item is emitted.
                if (isEnabled && method.payMethod.isPriorityAvailable()) {
                    (target as WithdrawSelectionViewModel).prioritySelection
                } else {
                    io.reactivex.Flowable.just(WithdrawalPrioritySelectable.DISABLED)
                }
            }
            13 -> {
                val param = o as AccountDeletionFeatureParam
                val viewModel = target as QuestionaryViewModel
                // Each answer key becomes an item whose text is looked up under the prefix plus
                // the key, so key "2" reads "front.account_deletion.questionnaire.answer2". Each
                // item keeps its key and starts with false.
                val items = param.answerKeys.map { key ->
                    val text = viewModel.strings.getString("front.account_deletion.questionnaire.answer" + key)
                    AnswerItem(text, 2131624594, key, false)
                }
                viewModel.answers.postValue(items)
                viewModel.options.postValue(param.options)
                Unit
            }
            14 -> {
                val priceState = o as ForexConfirmationViewModel.PriceState
                (target as ForexConfirmationViewModel).priceState.postValue(priceState)
                Unit
            }
            else -> {
                // Any kind not matched above, including negative ones, wraps the counting in a
                // cashbox item with the context held as target.
                val counting = o as CashboxCounting
                CashboxItem.Counting(counting, target as CashboxContext)
            }
        }
    }
}
