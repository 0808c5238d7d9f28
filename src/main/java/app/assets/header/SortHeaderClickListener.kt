/*
 * Dispatches clicks for four unrelated screens through one listener, choosing the handler by an
 * integer action type and casting a shared target to the type that handler needs. Type 0 sorts
 * assets by name, 1 opens the withdrawal priority selector, 2 runs the deposit submit flow, and
 * any other value cancels a pending item. The deposit flow records analytics, hides the keyboard,
 * shakes unaccepted checkboxes and validates the amount. Only when nothing blocks it does it start
 * a Google Pay request, a PayPal token request or a direct payment.
 */
package app.assets.header

import android.util.DisplayMetrics
import android.view.View
import androidx.core.content.ContextCompat
import app.lambda.DebouncedClickListener
import app.lambda.FragmentUtils
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.TransactionInfo
import com.quavenor.R
import com.quavenor.asset.model.sort.AssetSortType
import com.quavenor.assets.horizontal.AssetsViewModel
import com.quavenor.config.Config
import com.quavenor.core.CoreServices
import com.quavenor.core.data.prefs.AppPrefs
import com.quavenor.core.microservices.billing.response.PaypalTokenResponse
import com.quavenor.core.microservices.billing.response.deposit.DepositMethodUtils
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.OneClick
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.withdraw.response.adapter.CommonProcessingTime
import com.quavenor.core.util.AnalyticsParams
import com.quavenor.core.util.Assert
import com.quavenor.core.util.ViewAnimations
import com.quavenor.deposit.DepositParams
import com.quavenor.deposit.dark.perform.AmountLimitErrorUseCaseImpl
import com.quavenor.deposit.dark.perform.AmountType
import com.quavenor.deposit.dark.perform.DepositPerformDarkFragment
import com.quavenor.withdraw.fields.WithdrawFieldsFragment
import com.quavenor.withdraw.navigator.WithdrawNavigatorFragment
import com.quavenor.withdraw.priority_selector.WithdrawPrioritySelectorFragment
import depositanalytics.DepositAnalytics
import googlepay.GooglePayClientHolder
import googlepay.GooglePayConfig
import googlepay.GooglePayUnits
import io.reactivex.Single
import java.math.BigDecimal
import java.math.RoundingMode
import pending.PendingItemHost

/**
 * Click listener whose behaviour is selected by [actionType]; [target] is the object the action works on.
 */
class SortHeaderClickListener : DebouncedClickListener {

    /**
     * Both fields are fixed at construction; target must have the type the chosen handler casts
     * to, or the cast throws ClassCastException on click.
     */
    private val actionType: Int
    private val target: Any

    /**
     * The generic constructor passes 0 to the debounce base, and the caller chooses the action
     * type.
     */
    constructor(target: Any, actionType: Int) : super(0) {
        this.actionType = actionType
        this.target = target
    }

    /**
     * Equivalent to action type 0 with the view model as target, but passes 250 to the debounce
     * base.
     */
    constructor(viewModel: AssetsViewModel) : super(250L) {
        actionType = 0
        target = viewModel
    }

    override fun onDebouncedClick(view: View) {
        when (actionType) {
            0 -> onAssetSortViewHolderClick(view)
            1 -> onMethodSelectButtonClick()
            2 -> onGetCashboxButtonClick()
            else -> onPendingCancelButtonClick()
        }
    }

    /**
     * Only the name label and the name icon trigger sorting; a click from any other view id does
     * nothing.
     */
    private fun onAssetSortViewHolderClick(view: View) {
        val viewModel = target as AssetsViewModel
        when (view.id) {
            R.id.assetNameLabel, R.id.assetNameIcon -> viewModel.sortBy(AssetSortType.BY_NAME)
        }
    }

    private fun onPendingCancelButtonClick() {
        val host = target as PendingItemHost
        // Nothing happens when the host has no pending item.
        host.pendingItem?.let { host.cancelPending(it) }
    }

    private fun onMethodSelectButtonClick() {
        val fragment = target as WithdrawFieldsFragment
        // Falls back to CommonProcessingTime.EMPTY when fieldsData, its method or its processing
        // time is null, so the selector always receives a value.
        val processingTime = fragment.fieldsData?.method?.processingTime() ?: CommonProcessingTime.EMPTY
        // The inner lookup's result is the start of a second lookup for the same fragment type,
        // and the navigator of the fragment it returns gets the priority selector entry.
        FragmentUtils.findParent(
            FragmentUtils.findParent(fragment, WithdrawNavigatorFragment::class.java, true),
            WithdrawNavigatorFragment::class.java,
            true
        ).navigator().navigate(WithdrawPrioritySelectorFragment.getNavEntry(processingTime), true)
    }

    private fun onGetCashboxButtonClick() {
        val fragment = target as DepositPerformDarkFragment
        val viewModel = fragment.viewModel
        val amount = fragment.getDepositAmount
        val selectionViewModel = viewModel.selectionViewModel
        val cashboxItem = selectionViewModel.cashboxItem
        // The null check below still guards the block, so a missing item skips only tracking and
        // screen events; the checkbox, amount and submit steps after it still run.
        Assert.nonNull(cashboxItem, "method is null")
        if (cashboxItem != null) {
            val analyticsTracker = viewModel.performAnalytics
            // OneClick items are tracked by payMethodId, and all other items by longId.
            if (cashboxItem is OneClick) {
                analyticsTracker.trackAmount(cashboxItem.payMethodId, amount)
            } else {
                analyticsTracker.trackAmount(cashboxItem.longId, amount)
            }
            // Comparing with true makes a null isRedirect count as no redirect.
            if (cashboxItem.isRedirect == true) {
                CoreServices.analytics().trackEvent("deposit-page_proceed_to_payment")
            }
            val depositAnalytics = DepositAnalytics.analytics
            // Both screen events are built ahead of time and stored on selectionViewModel; the
            // failed event carries the method's server name only when the item is a PaymentMethod,
            // and otherwise its params are null.
            selectionViewModel.successScreenEvent = depositAnalytics.createScreenOpenedEvent("deposit-page_success")
            val paymentMethod = selectionViewModel.cashboxItem as? PaymentMethod
            val params = if (paymentMethod != null) {
                AnalyticsParams.create().apply { addProperty("method", paymentMethod.serverName()) }
            } else {
                null
            }
            selectionViewModel.failedScreenEvent = depositAnalytics.createScreenOpenedEvent("deposit-page_failed", params)
        }

        fragment.hideKeyboard()

        // Shake the terms checkbox when it is shown but not checked
        val termsCheckBox = fragment.termsCheckBox
        // Example: a visible, unchecked box gives true and later adds terms_checkbox to
        // invalidFields; a hidden or missing box gives false whatever its checked state.
        val termsNotAccepted = termsCheckBox != null && termsCheckBox.visibility == View.VISIBLE && !termsCheckBox.isChecked
        if (termsNotAccepted) {
            fragment.termsCheckBox?.let { ViewAnimations.shake(it) }
        }

        // Same for the commission confirmation
        val commissionView = fragment.commissionView
        // A missing commission view counts as accepted; otherwise the block needs a visible root
        // and an unchecked checkbox.
        val commissionNotAccepted = if (commissionView != null) {
            val commissionBinding = commissionView.binding
            commissionBinding.root.visibility == View.VISIBLE && !commissionBinding.checkbox.isChecked
        } else {
            false
        }
        if (commissionNotAccepted) {
            fragment.commissionView?.let { ViewAnimations.shake(it.binding.root) }
        }

        val amountLimitErrorUseCase = fragment.viewModel.amountLimitErrorUseCase
        val selectedItem = amountLimitErrorUseCase.methodsUseCase.cashboxItem
        // amountValid stays false unless the selected item, the selected currency and the limits
        // are all present and buildHelperText returns no text; a null text means there is no
        // helper message, which is read as a valid amount. Example: precision.get() returning null
        // leaves it false, so amount joins invalidFields and nothing is submitted.
        var amountValid = false
        if (selectedItem != null) {
            val billing = amountLimitErrorUseCase.currencyUseCase.selectedCurrency
            if (billing != null) {
                val limits = amountLimitErrorUseCase.precision.get()
                if (limits != null) {
                    val enteredAmount = amountLimitErrorUseCase.amountUseCase.limit
                    amountValid = amountLimitErrorUseCase.buildHelperText(
                        amountLimitErrorUseCase.calculateLimit(selectedItem, billing),
                        billing,
                        enteredAmount,
                        limits
                    ).text == null
                }
            }
        }

        // Comparing with true turns a non-PaymentMethod or null item into false; both checks read
        // fragment.cashboxItem, not the selection view model's item.
        val isGooglePayMethod = (fragment.cashboxItem as? PaymentMethod)?.let { DepositMethodUtils.isGooglePay(it) } == true
        val isPayPalMethod = (fragment.cashboxItem as? PaymentMethod)?.let { DepositMethodUtils.isPayPal(it) } == true
        // Returns early when there is no amount or no method sub-fragment, after the analytics,
        // keyboard hiding and shaking above have already run.
        val depositAmount = fragment.getDepositAmount ?: return
        val amountBD = BigDecimal.valueOf(depositAmount)
        val methodFragment = fragment.subFragment ?: return

        val disabledMethods = methodFragment.disabledMethodIds
        val submitCurrentPayment = methodFragment.isAutoSubmit
        // Tags of the fields that still block the deposit
        val invalidFields = buildSet {
            // Disabled method ids block only methods that are neither Google Pay nor PayPal.
            // Example: another method with one disabled id and unchecked terms yields two entries,
            // so nothing is submitted.
            if (!isGooglePayMethod && !isPayPalMethod) {
                addAll(disabledMethods)
            }
            if (!amountValid) {
                add("amount")
            }
            if (termsNotAccepted) {
                add("terms_checkbox")
            }
            if (commissionNotAccepted) {
                add("commission_checkbox")
            }
        }

        // Submission goes on only with an empty set and isAutoSubmit false; while auto-submit is
        // on, this handler starts nothing.
        if (invalidFields.isEmpty() && !submitCurrentPayment) {
            val paymentMethod = methodFragment.selectedPayMethod
            val currency = fragment.currency
            // Both the currency and the selected pay method must be present, or the click ends
            // without any request.
            if (currency != null && paymentMethod != null) {
                val isCrypto = fragment.viewModel.convertedAmountUseCase.amountType == AmountType.CRYPTO
                // Real metrics cover the whole display, and the string takes the form width x
                // height, such as 1080x2400.
                val metrics = DisplayMetrics()
                ContextCompat.getDisplayOrDefault(FragmentUtils.requireContext(fragment)).getRealMetrics(metrics)
                val screenResolution = "${metrics.widthPixels}x${metrics.heightPixels}"
                val depositParams = DepositParams(
                    paymentMethod,
                    amountBD,
                    currency,
                    null,
                    isCrypto,
                    null,
                    false,
                    screenResolution
                )

                // Branches are tried in order, so Google Pay is checked before PayPal. For any
                // other method, payment starts only when isDepositAllowed returns false; when it
                // returns true, no branch runs.
                when {
                    isGooglePayMethod -> {
                        // Both wallet branches store the same params on the fragment before their
                        // external request starts.
                        fragment.depositParams = depositParams
                        val activity = FragmentUtils.requireActivity(fragment)
                        val currencyCode = currency.name
                        val requestBuilder = PaymentDataRequest.newBuilder()
                        // 3 is the final total price status
                        val transactionInfo = TransactionInfo.newBuilder()
                            .setTotalPriceStatus(3)
                        // The amount is divided by GooglePayUnits.amountDivisor and rounded
                        // half-even to two places, so 12.345 becomes 12.34 and 12.355 becomes
                        // 12.36. divide without a MathContext throws ArithmeticException when the
                        // exact quotient has no finite decimal form.
                        val totalPrice = amountBD.divide(GooglePayUnits.amountDivisor)
                            .setScale(2, RoundingMode.HALF_EVEN)
                            .toString()
                        val paymentRequestBuilder = requestBuilder
                            .setTransactionInfo(transactionInfo.setTotalPrice(totalPrice).setCurrencyCode(currencyCode).build())
                            .addAllowedPaymentMethods(GooglePayConfig.allowedPaymentMethods.keys)
                            .setCardRequirements(
                                CardRequirements.newBuilder()
                                    .addAllowedCardNetworks(GooglePayConfig.allowedCardNetworks.keys)
                                    .build()
                            )
                        // The test merchant id is used only in a debug config with the
                        // debug_test_google_pay preference set, and that preference defaults to
                        // false.
                        val gatewayMerchantId =
                            if (Config.instance.isDebug && AppPrefs.getBoolean("debug_test_google_pay", false)) {
                                "TEST_GATEWAY_MERCHANT_ID"
                            } else {
                                "GATEWAY_MERCHANT_ID"
                            }
                        // The gateway name and the chosen merchant id go into the request's
                        // tokenization parameters.
                        val tokenizationParameters = PaymentMethodTokenizationParameters.newBuilder()
                            .setPaymentMethodTokenizationType(1)
                            .addParameter("gateway", "worldpay")
                            .addParameter("gatewayMerchantId", gatewayMerchantId)
                            .build()
                        paymentRequestBuilder.setPaymentMethodTokenizationParameters(tokenizationParameters)
                        val paymentDataRequest = paymentRequestBuilder.build()
                        // resolveTask shows the Google Pay sheet when needed and delivers the
                        // outcome to the activity's onActivityResult under request code 500, so
                        // the handler there has to match that code.
                        AutoResolveHelper.resolveTask(
                            GooglePayClientHolder.client.loadPaymentData(paymentDataRequest),
                            activity,
                            500
                        )
                    }
                    isPayPalMethod -> {
                        fragment.depositParams = depositParams
                        val currencyName = currency.name
                        val payViewModel = fragment.viewModel.depositPayViewModel
                        // Progress is switched on before the request, and nothing in this handler
                        // switches it off again.
                        payViewModel.progress.onNext(true)
                        val methodId = paymentMethod.numericId()
                        // The token request goes to the payment-processing microservice, version
                        // 2.0, with the currency name, the numeric method id and method type
                        // deposit; param takes the value first and the name second.
                        val tokenRequest = CoreServices.requests()
                            .create(PaypalTokenResponse::class.java, "get-paypal-token")
                        tokenRequest.microserviceName = "payment-processing"
                        tokenRequest.param(currencyName, "currency")
                        tokenRequest.param(methodId, "method_id")
                        tokenRequest.param("deposit", "method_type")
                        tokenRequest.version = "2.0"
                        // Each response is reduced to its token; a null token makes Single.just
                        // throw inside flatMap, and the error callback then runs with
                        // depositParams.
                        val disposable = tokenRequest.exec()
                            .flatMap { response -> Single.just(response.token) }
                            .subscribe(
                                { token -> payViewModel.onPaypalTokenLoaded(token) },
                                { error -> payViewModel.onPaypalTokenError(depositParams, error) }
                            )
                        // The subscription is handed to payViewModel, which holds it.
                        payViewModel.addDisposable(disposable)
                    }
                    !methodFragment.isDepositAllowed(depositParams) -> {
                        val extraParams = methodFragment.extraParams
                        val pendingOperation = methodFragment.pendingOperation
                        // startPayment receives the params together with the method fragment's
                        // extra params and pending operation.
                        fragment.viewModel.depositPayViewModel.startPayment(depositParams, extraParams, pendingOperation)
                    }
                }
            }
        }
    }
}
