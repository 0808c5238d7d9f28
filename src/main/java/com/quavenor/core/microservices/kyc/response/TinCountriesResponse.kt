package com.quavenor.core.microservices.kyc.response

import com.google.gson.annotations.SerializedName

/** The KYC service's answer: the codes of the countries that ask for a taxpayer number. */
class TinCountriesResponse(
    @SerializedName("countries") val countries: List<String> = emptyList(),
)
