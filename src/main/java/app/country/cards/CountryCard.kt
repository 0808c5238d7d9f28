package app.country.cards

import com.quavenor.core.microservices.configuration.response.Country

/** The country card of a selection screen: a chosen, supported [Selected] country, or [Empty]. */
sealed class CountryCard {
    data class Selected(val country: Country) : CountryCard()

    object Empty : CountryCard()
}
