package app.lambdas

import com.google.gson.k
import com.quavenor.core.microservices.configuration.response.Country

object CountryLocaleJson {
    /**
     * Returns a new JSON object holding country_id and locale.
     */
    fun toRequestJson(country: Country, locale: String): k {
       val j  = k()
        j.m(country.id, "country_id")
       j.o("locale", locale)
      return  j
    }
}
