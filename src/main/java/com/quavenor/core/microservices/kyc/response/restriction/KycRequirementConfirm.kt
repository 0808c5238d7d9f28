package com.quavenor.core.microservices.kyc.response.restriction

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A verification requirement the user is asked to confirm before trading on the balance [balanceId]. */
@Parcelize
data class KycRequirementConfirm(val balanceId: Long) : Parcelable
