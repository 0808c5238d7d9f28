package com.quavenor.core

import app.di.providers.FeaturesProvider
import bus.EventBuilderFactory
import bus.RequestBuilderFactory
import com.quavenor.core.data.requests.ApiEvents
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.data.requests.EventBuilder
import com.quavenor.core.data.requests.RequestBuilder

/** The core's makers of server requests and event subscriptions, for the code that asks for them by role. */
object CoreProviders {

    private val requestBuilders = object : RequestBuilderFactory {
        override fun <T> request(type: Class<T>, name: String): RequestBuilder<T> = ApiRequests.request(type, name)
    }

    private val eventBuilders = object : EventBuilderFactory {
        override fun <T> event(type: Class<T>, name: String): EventBuilder<T> = ApiEvents.event(type, name)
    }

    /** Makes requests to the server ([ApiRequests]). */
    fun requestBuilders(): RequestBuilderFactory = requestBuilders

    /** The app's requests to the server: [ApiRequests] itself. */
    @JvmStatic
    fun requests(): ApiRequests = ApiRequests

    /** Makes subscriptions to the server's events ([ApiEvents]). */
    fun eventBuilders(): EventBuilderFactory = eventBuilders

    /** The app's features, as [CoreServices] holds them. */
    fun features(): FeaturesProvider = CoreServices.features()
}
