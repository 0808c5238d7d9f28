/*
 * Runs one of ten one-argument callbacks chosen by the fixed actionId: ids 0 to 8 each have a
 * branch, and any other id takes the last one. Each branch casts the receiver given at
 * construction and the incoming argument to the types it expects, so an id paired with the wrong
 * receiver or value fails with ClassCastException when invoked. Some branches return a Boolean for
 * filtering, some return a Flowable, a Single or a copied state for mapping, and the rest act on a
 * view model and return Unit.
 */
package app.callbacks4

import app.callbacks3.FunctionAdapter
import app.kycdata.StepDataFunction
import app.kycfallbacks.FallbackFunction
import kyc.steps.PlainStepData
import app.phoneselection.PhoneSelectionUseCase
import app.requests.RequestActionFunction
import app.rxadapters.RxFunctionAdapter
import com.quavenor.zenmerio.constructor.InputSelectBottomSheet
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.manager.NewAuthProvider
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.kyc.response.VerificationType
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.GovernanceStatus
import com.quavenor.core.microservices.kyc.response.questionnaire.governance.ProductGovernance
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.microservices.trading.response.margin.MarginUnderlyingResult
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.kyc.questionnaire.governance.KycGovernanceViewModel
import com.quavenor.kyc.selection.KycSelectionViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.lanterel.LanteRelViewModel
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.UUID

/**
 * Callback that runs one of several actions on [receiver], chosen by [actionId].
 */
class ActionFunction4(val receiver: Any?, val actionId: Int) : Function1<Any?, Any?> {
    /**
     * No mutable state is kept, so one instance can be invoked repeatedly; all variation comes
     * from actionId.
     */
    override fun invoke(p1: Any?): Any? {
        return when (actionId) {
            0 -> {
                val event = p1 as ResultEvent
                // Compares against the receiver taken as a nullable UUID, so a null receiver never
                // matches a non-null result id.
                event.result.id == receiver as UUID?
            }
            1 -> {
                val country = (p1 as Optional<*>).value as Country?
                val countryStream = receiver as Flowable<Country>
                // Prepends the known country so subscribers get it before any later emission; an
                // empty Optional returns the stream unchanged.
                if (country != null) countryStream.startWith(country) else countryStream
            }
            2 -> {
                (receiver as NewAuthProvider).handleVerifyResponse(p1 as VerifyResponse)
            }
            3 -> {
                // Every status except FAILED_RISK fires proceed; the branch returns Unit either
                // way.
                if ((p1 as ProductGovernance).status != GovernanceStatus.FAILED_RISK) {
                    (receiver as KycGovernanceViewModel).proceed.setValue(Unit)
                }
                Unit
            }
            4 -> {
                (p1 as MarginUnderlyingResult).instrumentType == receiver as InstrumentType?
            }
            5 -> {
                (receiver as PhoneSelectionUseCase).viewModel.navigateTo.postValue(true)
                Unit
            }
            6 -> {
                // This unwraps a Guava Optional, unlike branch 1; an absent step gives a null
                // stepType and falls to the plain step data path.
                val step = (p1 as com.google.common.base.Optional<*>).orNull() as KycCustomerStep?
                val model = receiver as KycSelectionViewModel
                val stepType = step?.stepType

                when (stepType) {
                    KycStepType.KYC_DOCUMENTS_POI, KycStepType.KYC_DOCUMENTS_POA -> {
                        // Only the two document step types load verifications, with POI mapped to
                        // VerificationType.POI and POA to VerificationType.POA.
                        val docType = if (stepType == KycStepType.KYC_DOCUMENTS_POI) VerificationType.POI else VerificationType.POA

                        val verifications = model.verification.loadVerifications(docType)
                        // The chain is map, then onErrorReturn through FallbackFunction(4) so a
                        // load error becomes a value instead of failing the Single, then a map
                        // that joins the result with the step.
                        val mapped = io.reactivex.internal.operators.single.SingleMap(verifications, RxFunctionAdapter(RequestActionFunction(7), 13))
                        val withFallback = io.reactivex.internal.operators.single.SingleOnErrorReturn(mapped, FallbackFunction(4), null)
                        io.reactivex.internal.operators.single.SingleMap(withFallback, FunctionAdapter(StepDataFunction(step, 9), 12))
                    }
                    else -> Single.just(PlainStepData(step))
                }
            }
            7 -> {
                val value = p1 as String
                val sheet = receiver as InputSelectBottomSheet
                val viewModel = sheet.viewModel
                val settingsViewModel = viewModel.settingsViewModel
                val inputSelect = viewModel.inputSelect

                // If either the settings view model or inputSelect is null, no change is reported,
                // but the sheet still closes.
                if (settingsViewModel != null && inputSelect != null) {
                    // indexOf gives -1 when the chosen string is not in items, and that -1 goes
                    // into selectedPosition as is.
                    val position = inputSelect.items.indexOf(value)
                    val newDef = inputSelect.copy(selectedPosition = position)
                    settingsViewModel.onInputChanged(newDef)
                }
                sheet.close()
                Unit
            }
            8 -> {
                // The order is wrapped in an OrderUpdateAction and handed to the view model's
                // action handler.
                val order = p1 as Order
                (receiver as LanteRelViewModel).actionHandler.onAction(LanteRelViewModel.Action.OrderUpdateAction(order))
                Unit
            }
            else -> {
                // Default for any unlisted actionId: a copy of the confirm state marked both
                // processing and completed, with its other fields kept.
                val state = p1 as MarginForexConfirmationViewModel.ConfirmState
                state.copy(isProcessing = true, isCompleted = true)
            }
        }
    }
}
