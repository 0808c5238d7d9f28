package com.quavenor.core.data.requests

import app.account.ConfigurationRepository
import prices.PriceRequests
import providers.InstanceProvider

/** Makes the price requests (kind 0) or hands out the configuration source (kind 2, from the API module). */
class RequestsFactory<T>(
    val source: Any,
    val kind: Int,
) : InstanceProvider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = (when (kind) {
        // kind 0 (from a FeaturesProvider source): the price requests; otherwise the configuration
        // source of the app, [ConfigurationRepository].
        0 -> PriceRequests()
        else -> ConfigurationRepository
    }) as T
}
