package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.core.microservices.kyc.response.restriction.KycRequirementAction
import kotlinx.parcelize.Parcelize

/** Tells that trading is restricted until the identity check's [requirementAction] is done. */
@Parcelize
@SuppressLint("ParcelCreator")
data class KycTradeRestrictionPopup(
    val requirementAction: KycRequirementAction
) : LocalPopup()
