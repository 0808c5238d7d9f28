package com.quavenor.welcome.combine

import com.quavenor.R
import com.quavenor.core.CoreApp
import com.quavenor.core.microservices.configuration.response.Country
import links.LinkedText

/** Makes the regulation line of the sign-up page from the chosen country; none while no country is chosen. */
class CountryTextMapper {
    fun map(country: Country?): LinkedText? =
        country?.let { LinkedText(CoreApp.getString(R.string.regulation_country_title, it.name), emptyList()) }
}
