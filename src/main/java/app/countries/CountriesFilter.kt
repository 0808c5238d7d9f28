package app.countries

import com.quavenor.config.Config

/** Filters the countries offered to the user; in a debug build [config] may let every country through. */
interface CountriesFilter {
    val config: Config
}
