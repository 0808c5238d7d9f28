package com.quavenor.withdraw

import android.os.Parcelable
import com.quavenor.core.microservices.kyc.response.step.KycStepType
import kotlinx.parcelize.Parcelize

/**
 * What the withdrawal-limit dialog of a payout method is opened with, under the "ARGS" key of its
 * bundle: its [title] (none for a dialog without one), its [message], the kind of its button
 * ([buttonMode]) and the KYC step that the button leads to, when it leads to one.
 */
@Parcelize
data class MethodWarningArgs(
    val title: CharSequence?,
    val message: CharSequence,
    val buttonMode: Int,
    val kycStepType: KycStepType?
) : Parcelable
