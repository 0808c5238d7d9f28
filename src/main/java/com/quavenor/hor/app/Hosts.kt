package com.quavenor.hor.app

import com.quavenor.config.Config

/** The app's HTTP servers; each address ends with a slash, so a path can follow it. */
class Hosts(private val config: Config) {
    fun getCountriesHost(): String = config.apiUrl()

    fun getCurrenciesHost(): String = config.apiUrl()
}
