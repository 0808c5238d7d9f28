package com.quavenor.kyc.document.upload

import android.os.Parcelable
import com.quavenor.core.microservices.kyc.response.document.DocumentType
import com.quavenor.core.microservices.kyc.response.step.KycCustomerStep
import com.quavenor.kyc.selection.SupportedDocProvider
import kotlinx.parcelize.Parcelize

/**
 * What the document screens of a step are opened with: the step, who checks its documents
 * ([provider]) and the kind of document picked, once it is.
 */
@Parcelize
data class DocumentParams(
    val step: KycCustomerStep,
    val provider: SupportedDocProvider = SupportedDocProvider.DEFAULT_PROVIDER,
    @JvmField val documentType: DocumentType? = null,
) : Parcelable {

    /** What the params carry for the screens: the step. */
    val payload: KycCustomerStep? get() = step
}
