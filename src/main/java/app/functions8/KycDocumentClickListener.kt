/*
 * Decides what tapping the documents button on a KYC document screen does, taking the first case
 * that matches in order. For an accepted document, it closes KYC on the last step and otherwise
 * checks a step-order feature flag. For a document that can be uploaded and comes from the
 * QUADCODE provider, it goes through a DVS status check or straight to the upload entry. A
 * proof-of-address screen with no chosen type opens type selection. Any other document that can be
 * uploaded opens the upload screen. Background work is registered with the fragment's view model
 * through add.
 */
package app.functions8

import android.view.View
import app.handlers.LogErrorHandler
import app.kycanalytics.KycAnalyticsParams
import app.lambda.DebouncedClickListener
import com.google.gson.JsonObject
import com.quavenor.core.CoreProvider
import com.quavenor.core.microservices.kyc.response.VerificationType
import com.quavenor.core.microservices.kyc.response.document.DocumentStatus
import com.quavenor.core.microservices.kyc.response.document.KycDocument
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import com.quavenor.core.util.Assert
import com.quavenor.kyc.document.KycDocumentFragment
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.kyc.selection.SupportedDocProvider
import io.reactivex.rxkotlin.subscribeBy

class KycDocumentClickListener(
    private val fragment: KycDocumentFragment,
    private val document: KycDocument,
    private val canUpload: Boolean,
    private val status: DocumentStatus
) : DebouncedClickListener(0) {
    override fun onDebouncedClick(v: View) {
        when {
            fragment.isDocumentAccepted(document) -> {
                if (fragment.isLastStep()) {
                    KycNavigatorFragment.closeKyc(fragment)
                } else {
                    with(fragment.viewModel) {
                        // loadFeatures must complete before the flag is observed. firstOrError
                        // takes a single flag value and turns an empty stream into an error, which
                        // LogErrorHandler handles.
                        val changeOrderSteps = stateService.loadFeatures()
                            .andThen(stateService.observeFeature("kyc-change-order-steps"))
                            .firstOrError()
                        add(
                            changeOrderSteps.subscribeBy(
                                onError = LogErrorHandler(2),
                                onSuccess = ChangeOrderStepsConsumer(this, 0)
                            )
                        )
                    }
                }
            }
            fragment.documentParams.provider == SupportedDocProvider.QUADCODE && canUpload -> {
                // Declined documents get an extra analytics event before the upload flow starts.
                if (status == DocumentStatus.DECLINED) {
                    val params = KycAnalyticsParams.create(fragment)
                    CoreProvider.analytics().sendEvent("kyc_upload_after_decline", params)
                }

                with(fragment.viewModel) {
                    val params = fragment.documentParams
                    // The DVS status check is skipped for proof-of-address steps even when the
                    // feature is enabled.
                    if (stateService.isFeatureEnabled("kyc-dvs-verification") &&
                        params.step.stepType != KycStepType.KYC_DOCUMENTS_POA
                    ) {
                        add(
                            dvsRepository.getStatus().subscribeBy(
                                onError = DvsStatusErrorConsumer(0),
                                onSuccess = DvsStatusConsumer(0, this, params)
                            )
                        )
                    } else {
                        navigation.commands.postValue(
                            (navigation.navigations as KycDocumentNavigations).uploadEntry(params)
                        )
                    }
                }
            }
            // This case is reached only when the earlier ones failed, for example with a provider
            // other than QUADCODE, so proof-of-address without a selected type goes to the
            // type-selection step first.
            fragment.verificationType == VerificationType.POA && !fragment.isPoaTypeSelected() && canUpload -> {
                KycNavigatorFragment.showStepFragment(
                    fragment,
                    KycDocumentFragment.navigationEntryPoa(
                        fragment.documentParams,
                        null,
                        true
                    )
                )
            }
            // When canUpload is false and the document is not accepted, no case applies, and the
            // else branch reports that the click did nothing.
            canUpload -> {
                fragment.openDocumentUpload()
                val screenName = fragment.screenName
                val stageName = fragment.stageName
                val analytics = CoreProvider.analytics()
                val params = JsonObject()
                params.addProperty("stage_name", stageName)
                params.addProperty("screen_name", screenName)
                analytics.sendEventWithValue("kyc_upload-documents", 1.0, params)
            }
            else -> Assert.fail("Nothing has been done by click on documents button")
        }
    }
}
