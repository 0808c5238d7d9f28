package com.quavenor.welcome.register

import com.quavenor.core.microservices.configuration.response.Country

/** What a registration screen reads for the picked country: the terms to accept there. */
interface RegisterCountrySource {
    /** Turns the picked country (null when none is) into the terms text the screen shows. */
    val countryConverter: Converter

    fun interface Converter {
        fun convert(country: Country?): TermsText?
    }
}
