package com.quavenor.kyc.requirement_bottomsheet

import android.os.Parcelable
import com.quavenor.core.microservices.kyc.response.requirement.KycRequirement
import com.quavenor.kyc.KycCaller
import kotlinx.parcelize.Parcelize

/** What the requirement sheet is opened for: the [requirement] to meet, asked by [caller]. */
@Parcelize
data class RequirementParams(
    val caller: KycCaller,
    val requirement: KycRequirement,
) : Parcelable
