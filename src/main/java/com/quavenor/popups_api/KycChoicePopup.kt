/*
 * A parcelable local popup that wraps one KYC requirement choice.
 */
package com.quavenor.popups_api

import android.annotation.SuppressLint
import com.quavenor.core.microservices.kyc.response.restriction.KycRequirementChoice
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class KycChoicePopup(
    val data: KycRequirementChoice
) : LocalPopup() {

    /**
     * Built from baseId and the choice id, so popups for different choices get distinct ids. It is
     * left out of the parcel.
     */
    @IgnoredOnParcel
    override val id: String = "${baseId}:KycChoicePopup:choice=${data.choiceId()}"
}
