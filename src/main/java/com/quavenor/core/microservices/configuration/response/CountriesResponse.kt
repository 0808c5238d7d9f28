/*
 * Gson target for the "countries" array; getCountries returns the parsed list as it is.
 */
package com.quavenor.core.microservices.configuration.response

import com.google.gson.annotations.SerializedName as b_2

internal data class CountriesResponse(@b_2("countries") private val countries: List<Country>) {
    fun getCountries(): List<Country> {
        return countries
    }
}
