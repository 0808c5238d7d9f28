package app.lambdas

import com.google.gson.JsonObject
import com.quavenor.core.microservices.configuration.response.Country

/** The country and [locale] as a request's JSON ([CountryLocaleJson.toRequestJson]). */
fun Country.toRequestJson(locale: String): JsonObject = CountryLocaleJson.toRequestJson(this, locale)
