package com.quavenor.core.util

import com.quavenor.core.microservices.configuration.ConfigurationRequests
import io.reactivex.Flowable

/**
 * Finds the image of a country's flag: `<baseUrl><flag code>.png`. [baseUrl] is where the server
 * keeps the flag images; until the app's configuration names it there is no flag URL.
 */
object CountryFlagLoader {
    @Volatile
    var baseUrl: String? = null

    /** The flag image URL of [flagCode] (such as "gb"), or null when it has none. */
    @JvmStatic
    fun flagUrl(flagCode: String): String? {
        val base = baseUrl ?: return null
        return if (flagCode.isBlank()) null else base + flagCode.lowercase() + ".png"
    }

    /** The flag image URL of the country with ISO code [iso], or null when there is none. */
    @JvmStatic
    fun getFlag(iso: String?): String? = iso?.let { flagUrl(it) }

    /**
     * The flag image URL of the country with [countryId], looked up in the configuration service;
     * empty when there is no such id or the country has no flag.
     */
    @JvmStatic
    fun load(countryId: Long?): Flowable<Optional<String>> =
        if (countryId == null) Flowable.just(Optional.empty())
        else ConfigurationRequests.getCountry(countryId).map { Optional.of(flagUrl(it.flagCode)) }.toFlowable()

    /** The flag image URL of the country with ISO code [code], as [getFlag]; null when there is none. */
    @JvmStatic
    fun load(code: String): String? = getFlag(code)
}
