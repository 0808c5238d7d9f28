package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** The country selector of the KYC service's TIN settings: its [title] and whether it is shown. */
class TinSettingsCountrySelector(
    @SerializedName("title") private val title: String? = null,
    @SerializedName("is_shown") private val isShown: Boolean = false,
) {
    fun title(): String? = title

    fun isShown(): Boolean = isShown
}
