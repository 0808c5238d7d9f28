package com.quavenor.core.util

/** String resources that differ by the country the app is built for. */
interface CountryResources {
    val name: Int
    val appName: Int
    val websiteUrlRes: Int
    val termsUrlRes: Int
    val privacyUrlRes: Int
    val isoCode: Int
    val riskWarningRes: Int

    /** The string resource shown as the phone code hint: the country's [name]. */
    fun countryNames(): Int? = name
}
