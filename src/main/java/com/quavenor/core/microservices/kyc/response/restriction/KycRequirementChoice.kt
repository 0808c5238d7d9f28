package com.quavenor.core.microservices.kyc.response.restriction

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A choice the verification (KYC) service offers the user to meet a requirement, by its [id]. */
@Parcelize
data class KycRequirementChoice(
    @SerializedName("id") val id: String
) : Parcelable {
    fun choiceId(): String = id
}
