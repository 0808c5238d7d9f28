package com.quavenor.core.microservices.configuration.response

/**
 * A country from the configuration service. [code] is its short code and [phoneCodes] its
 * dialling codes; the flags say whether the app lets users of this country in.
 */
data class Country(
    @get:JvmName("id")
    val id: Long = 0L,
    @get:JvmName("name")
    val name: String = "",
    @get:JvmName("code")
    val code: String = "",
    val nameShort: String = "",
    val flagCode: String = "",
    val phoneCodes: List<Int> = emptyList(),
    /** Every numeric code the country is known by. */
    val codes: List<Int> = emptyList(),
    @get:JvmName("allowed")
    val isAllowed: Boolean = true,
    @get:JvmName("restricted")
    val isRestricted: Boolean = false,
    @get:JvmName("supported")
    val isSupported: Boolean = true,
    @get:JvmName("visible")
    val isVisible: Boolean = true,
    /** The regions (states, provinces) the country is made of. */
    val regionIds: List<Int> = emptyList(),
) {
    /** The same as [id]. */
    val countryId: Long get() = id

    /** The country's name, the same as [name]. */
    val countryName: String get() = name

    /** The country's ISO code, the same as [code]. */
    val iso: String get() = code

    fun getId(): Long = id

    fun getName(): String = name

    fun getCode(): String = code

    fun isAllowed(): Boolean = isAllowed

    fun isRestricted(): Boolean = isRestricted

    fun isSupported(): Boolean = isSupported

    fun isVisible(): Boolean = isVisible

    /** The name shown to the user. */
    fun getDisplayName(): String = name
}
