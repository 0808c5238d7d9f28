package com.quavenor.core.microservices.kyc.response.restriction

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A verification requirement the user is asked to confirm before trading on the balance [balanceId]. */
@Parcelize
data class KycRequirementConfirm(@SerializedName("balance_id") val balanceId: Long) : Parcelable
