package com.quavenor.core.microservices.kyc.response.step

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A step of the user's identity verification, as the server gives it. */
@Parcelize
data class KycCustomerStep(
    @SerializedName("step_type")
    val stepType: KycStepType,
    @SerializedName("step_state")
    val state: KycStepState = KycStepState.NOT_STARTED,
    @SerializedName("is_skipped")
    val skipped: Boolean = false,
    @SerializedName("country_id")
    val country: Long? = null,
    /** The step's title as the server words it, shown under the menu's verification entry. */
    @SerializedName("title")
    val title: String? = null,
) : Parcelable {
    fun stepType(): KycStepType = stepType

    fun stepState(): KycStepState = state

    /** The step's status: its state. */
    val status: KycStepState get() = state

    fun isSkipped(): Boolean = skipped

    /** Passed, or skipped by the user. */
    fun isDone(): Boolean = state == KycStepState.PASSED || skipped

    fun countryId(): Long? = country
}
