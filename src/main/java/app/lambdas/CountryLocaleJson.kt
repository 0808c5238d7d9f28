/*
 * Builds a JSON object that holds the country's id under country_id and the given locale under
 * locale.
 */
package app.lambdas

import com.google.gson.JsonObject
import com.quavenor.core.microservices.configuration.response.Country

object CountryLocaleJson {
    fun toRequestJson(country: Country, locale: String): JsonObject {
       val j  = JsonObject()
        j.addProperty("country_id", country.id)
       j.addProperty("locale", locale)
      return  j
    }
}
