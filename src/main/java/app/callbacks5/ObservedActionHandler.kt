/*
 * Dispatches one incoming value to one of sixteen behaviours picked by kind. Most of them push the
 * value into a LiveData, view or preference owned by target. Each branch casts the argument and
 * target to its own types, so kind, target and value must match or a ClassCastException is thrown.
 * Kinds 3, 9 and 10 return a Completable, an instrument result or a rebuilt list, and the rest
 * return Unit. Kinds outside 0 to 14 reach the else branch, which treats the value as a buy error.
 */
package app.callbacks5

import app.callbacks4.SwitchedAction
import androidx.lifecycle.MediatorLiveData
import bonushint.AldaFenHintHelper
import bonushint.ObserverWrapper
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.data.prefs.CrossLogoutUserPrefs
import com.quavenor.core.microservices.billing.response.deposit.ProcessingTimeV5
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentsResult
import com.quavenor.core.rx.toLiveData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Assert
import com.quavenor.deposit.complete.CompletePaymentDarkFragment
import com.quavenor.deposit.dark.success.DepositSuccessViewModel
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.menu.funds.FundsViewModel
import com.quavenor.popups_api.AldaFenIndicatorHintPopup
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.push.PushManagerImpl
import com.quavenor.staking.transfer_money.domain.StakingYieldItem
import com.quavenor.staking.transfer_money.domain.StakingYieldList
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.welcome.sybefen.ChooseFactorViewModel
import com.quavenor.welcome.sybefen.VerifyAuthRepository
import errors.TradeErrorHandler
import funds.FundsData
import io.reactivex.internal.operators.completable.CompletableCreate
import app.deposit.complete.KycClickListener
import app.deposit.complete.PanelClickListener
import logging.Logger2
import phoneselection.PhoneSelectionHelper
import portfoliodetails.PortfolioDetailsContent
import push.PushSubscriptionEmitter
import pushtoken.PushToken
import app.lambda.ViewUtils
import verification.VerificationResult
import verification.VerificationSuccess
import java.util.concurrent.TimeUnit

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 */
class ObservedActionHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> {
                val list = result as PortfolioDetailsContent
                target as PortfolioDetailsViewModel
                target.contentLiveData.value = list
            }
            1 -> {
                target as MediatorLiveData<Any?>
                // Forwards any value unchanged into the mediator. Setting value directly, unlike
                // postValue, must happen on the main thread.
                target.value = result
            }
            2 -> {
                val restriction = result as KycRestriction?
                target as CompletePaymentDarkFragment

                val binding = target.binding
                val restrictionWarningStub = binding.restrictionWarningStub
                // A non-null restriction swaps the start-trading button for the warning stub. A
                // null restriction restores the button and hides the warning.
                if (restriction != null) {
                    val startTradingButton = binding.startTradingButton
                    val warningView = restrictionWarningStub

                    ViewUtils.hide(startTradingButton)
                    ViewUtils.show(warningView)
                    val viewBinding = target.restrictionBinding
                    // When the restriction binding is null, the warning is shown without its texts
                    // or click handlers being filled.
                    if (viewBinding != null) {
                        val requirementAction = restriction.action
                        val str = requirementAction?.description
                        // A missing action or description leaves the message empty rather than
                        // null, and the button text below follows the same rule.
                        viewBinding.message.setText(str ?: "")
                        val action = restriction.action
                        val str2 = action?.buttonText
                        viewBinding.btnAction.setText(str2 ?: "")
                        viewBinding.btnAction.setOnClickListener(KycClickListener(target, restriction))
                        viewBinding.btnCancel.setOnClickListener(PanelClickListener(target, 0))
                    }
                } else {
                    val startTradingButton2 = binding.startTradingButton
                    val warningView = restrictionWarningStub

                    ViewUtils.show(startTradingButton2)
                    ViewUtils.hide(warningView)
                }
            }
            3 -> {
                val token = result as PushToken
                target as PushManagerImpl
                val call = target.tokenRepository.register(token.value)
                val user = target.tokenProvider
                // Registers the token first, then syncs the token provider, then runs the
                // subscription Completable. Each step starts only after the previous one
                // completes, and an error in any step skips the rest.
                val signedRequest = call.andThen(user.sync(true))
                val functionWrapper = PushSubscriptionEmitter()
                val subscription = CompletableCreate(functionWrapper)
                return signedRequest.andThen(subscription)
            }
            4 -> {
                val fragment = result as IQFragment

                target as AldaFenHintHelper

                val popupKeyWrapper = AldaFenIndicatorHintPopup
                val action = SwitchedAction(2)

                val manager = target.popupManager
                val controllerWrapper = manager.observeShow(popupKeyWrapper)
                val liveData = controllerWrapper.toLiveData()

                val lifecycleOwner = fragment.viewLifecycleOwner

                // The observer is tied to the fragment's view lifecycle, so LiveData drops it when
                // that view is destroyed. The wrapper is also given the live data and owner it
                // observes.
                val instance = ObserverWrapper(liveData, lifecycleOwner, action)
                liveData.observe(lifecycleOwner, instance)
            }
            5 -> {
                val error = result as Throwable
                target as ChooseFactorViewModel
                val liveData = target.errorMessage
                // Only a VerifyException contributes its message. For any other error, or when
                // LazyString.orNull returns null, the unknown-error string is posted instead.
                val verifyException = error as? VerifyAuthRepository.Provider.VerifyException
                val msg = verifyException?.message
                val lazyStr = LazyString.orNull(msg)

                val value = lazyStr ?: target.strings.unknownError
                liveData.postValue(value)
            }
            6 -> {
                val optional = result as VerificationResult
                val now = System.currentTimeMillis()
                val seconds = TimeUnit.SECONDS
                // Stores the earliest time another email confirmation may be requested. For
                // example, retryDelaySeconds of 30 at now = 1,000,000 ms stores 1,030,000 under
                // the key below.
                val milliseconds = seconds.toMillis(optional.retryDelaySeconds.toLong())
                val timeMillis = milliseconds + now

                val crossLogoutUserPrefs = target as CrossLogoutUserPrefs
                val key = "time_request_email_confirm"
                crossLogoutUserPrefs.prefs.put(timeMillis, key)
            }
            7 -> {
                val data = result as FundsData
                target as FundsViewModel
                target.fundsData.postValue(data)
            }
            8 -> {
                val fragment = result as IQFragment

                // Falls back to a default message when no text was supplied
                val string = target as String? ?: fragment.getString(2132085746)
                CoreServices.showToast(1, string)
            }
            9 -> {
                val instruments = result as MarginInstrumentsResult
                val type = target as InstrumentType
                // Returns only the part of the result that matches the instrument type held as
                // target.
                return instruments.forType(type)
            }
            10 -> {
                val listResult = result as StakingYieldList

                target as StakingYieldItem

                val items = listResult.list
                // Marks the item with the same setting as the target as selected
                val updatedList = items.map { stakingYield ->
                    val equals = stakingYield.setting.id == target.setting.id
                    val b = stakingYield.setting
                    val arg2 = stakingYield.periodFormatted
                    StakingYieldItem(b, arg2, stakingYield.percentFormatted, equals)
                }
                // Each rebuilt item copies the setting, period and percent text, and only items
                // whose setting id equals the target's get true. The new list is created with
                // false as its second argument.
                return StakingYieldList(updatedList, false)
            }
            11 -> {
                val state = result as VerificationResult
                // Only a success updates progress, posting the current enable2Fa flag, and any
                // other result changes nothing.
                if (state is VerificationSuccess) {
                    target as PhoneSelectionHelper

                    val progress = target.viewModel
                    val enable2FaValue = target.enable2Fa.enabled
                    progress.progressState.postValue(enable2FaValue)
                }
            }
            12 -> {
                val cashboxItem = result as CashboxItem

                val vm = target as DepositSuccessViewModel
                val liveData = vm.processingTime
                var processingTime = ProcessingTimeV5.PROCESSING_UNKNOWN
                // A non-PayMethod item is reported through Assert.fail, and if that call returns,
                // PROCESSING_UNKNOWN is posted. A PayMethod without a processing time also posts
                // PROCESSING_UNKNOWN.
                if (cashboxItem !is PayMethod) {
                    val aClass = cashboxItem::class.java
                    Assert.fail(("\n                Cannot show processing time because found inappropriate selected method,\n                expected: " + PayMethod::class.java + ", actual: " + aClass + "\n                ").trimIndent())
                } else {
                    processingTime = cashboxItem.processingTime ?: processingTime
                }
                liveData.postValue(processingTime)
            }
            13 -> {
                val tp = result as Double
                target as HorMarginTpslViewModel
                // Forwards the new take-profit price to the nested TPSL view model.
                target.tpslViewModel.onPriceChanged(tp)
            }
            14 -> {
                val order = result as Order

                val vm = target as LanteRelViewModel
                val actionRef = vm.actionUseCase
                val action = LanteRelViewModel.Action.OrderAction(order)
                // Wraps the order in an OrderAction so the view model's action stream handles it
                // like any other action.
                actionRef.postAction(action)
            }
            else -> {
                val error = result as Throwable
                target as MarginForexConfirmationViewModel
                // Shows the error through the view model's error state first, then logs it under
                // the view model's tag.
                TradeErrorHandler.showTradeError(error, target.state.errors)
                Logger2.error(MarginForexConfirmationViewModel.TAG, "Error buy", error)
            }
        }
        return Unit
    }
}
