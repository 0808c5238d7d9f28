package com.quavenor.core.microservices.core.response

import com.google.gson.annotations.SerializedName
import com.quavenor.core.microservices.configuration.response.Country

/** The server's answer to which country the user is in: the [country], null when it cannot tell. */
data class MyCountryResponse(
    @SerializedName("country") private val country: Country? = null,
) {
    fun country(): Country? = country
}
