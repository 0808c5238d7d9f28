/*
 * Works out the single total warning for a deposit method from KYC restrictions and streams it as
 * the selection changes. resolveWarning prefers a KYC action and falls back to an AML action that
 * is kept only in narrow cases. It passes the chosen action to the factory together with a
 * contact-support flag and the current KYC step. observeWarning feeds the latest action context,
 * cashbox item and billing through TotalWarningCombiner into resolveWarning, and merges in reset
 * values.
 */
package deposit.warning

import androidx.lifecycle.ViewModel
import com.quavenor.core.microservices.billing.response.deposit.CurrencyBilling
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PayMethod
import com.quavenor.core.rx.withErrorFallback
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositSelectionViewModel
import com.quavenor.deposit.navigator.DepositNavigatorViewModel
import depositkit.DepositAnalytics
import depositkit.ResourceProvider
import io.reactivex.Flowable
import kyc.ActionContext
import kycwarning.TotalWarning
import kycwarning.TotalWarningFactory

class TotalWarningViewModel(
    private val resources: ResourceProvider,
    private val selectionViewModel: DepositSelectionViewModel,
    private val depositNavigatorViewModel: DepositNavigatorViewModel,
) : ViewModel() {

    private val analytics = DepositAnalytics

    fun resolveWarning(
        actionContext: ActionContext,
        item: CashboxItem,
        billing: CurrencyBilling
    ): Optional<TotalWarning> {

        val kycRestrictions = actionContext.state.restrictions

        // The step is read synchronously from the processor's subject; if it holds no value yet,
        // an empty Optional is passed on.
        val kycStep = selectionViewModel.kycStepProcessor.subject.value ?: Optional.empty()

        // The AML action counts only while the AML limit is below the method's minimal deposit
        val amlAction = kycRestrictions.findAmlAction(item)
            ?.takeIf {
                // Example: with an AML limit of 50 and a minimal deposit of 100 the action is
                // kept, while a limit of 150 drops it. A method with no minimum compares against
                // 0.0, and an item that is not a PayMethod never keeps it.
                kycRestrictions.findAmlAction(item) != null && item is PayMethod &&
                    item.amlLimits?.get(billing.name)
                        ?.let { amlLimit -> amlLimit < (item.limits?.get(billing.name)?.min ?: 0.0) } == true
            }

        // A KYC action always takes priority; the AML action is used only when there is no KYC
        // action.
        val action = kycRestrictions.findKycAction(item) ?: amlAction

        // Contact support is offered for any restriction on the item or for a kept AML action,
        // even when the shown action comes from KYC.
        val showContactSupport = kycRestrictions.hasRestriction(item) || amlAction != null

        return TotalWarningFactory.create(
            resources,
            actionContext,
            action,
            showContactSupport,
            kycStep
        )
    }

    fun observeWarning(): Flowable<Optional<TotalWarning>> {
        val resets = selectionViewModel.warningResetProcessor.withErrorFallback()
        // Nothing is emitted until all three inputs have emitted, and distinctUntilChanged drops a
        // warning equal to the previous one.
        val warnings = Flowable.combineLatest(
            selectionViewModel.actionProcessor,
            selectionViewModel.observeCashboxItem(),
            selectionViewModel.currencyBillingProcessor,
            io.reactivex.functions.Function3(TotalWarningCombiner(this))
        ).distinctUntilChanged()
        // merge interleaves values from both streams as they arrive, so a reset can follow a
        // warning and a warning can follow a reset.
        return Flowable.merge(resets, warnings)
    }
}
