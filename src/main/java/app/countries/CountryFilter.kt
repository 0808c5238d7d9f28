package app.countries

import com.quavenor.core.microservices.configuration.response.Country

/** Tells which countries may be chosen. */
interface CountryFilter {
    fun isAllowed(country: Country): Boolean
}
