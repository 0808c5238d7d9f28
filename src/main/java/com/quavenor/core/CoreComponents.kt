package com.quavenor.core

import com.quavenor.core.data.requests.ApiEvents
import com.quavenor.core.data.requests.ApiRequests

/** The makers of the app's requests to the server and of its subscriptions to the server's events. */
object CoreComponents {
    @JvmStatic
    fun requestFactory(): ApiRequests = ApiRequests

    @JvmStatic
    fun eventFactory(): ApiEvents = ApiEvents

    /** The app's navigator, as [CoreServices.navigation]. */
    @JvmStatic
    fun navigation(): navigation.FragmentNavigator = CoreServices.navigation()

    /** The signed-in account. */
    @JvmStatic
    fun account(): AccountSource = AccountSource

    /** Where the app's servers are: the configured API address ([com.quavenor.config.Config.apiUrl]). */
    fun environment(): Environment = Environment

    /** The app's server addresses. */
    object Environment {
        fun apiUrl(): String = com.quavenor.config.Config.getInstance().apiUrl()
    }

    /** This object, for callers that reach the components through an accessor. */
    @JvmStatic
    fun get(): CoreComponents = this

    private val chartEventProcessor = io.reactivex.processors.PublishProcessor.create<ChartSettingEvent>()

    /** The chart setting changes as they are posted, for the chart windows bound at the time. */
    fun chartEvents(): io.reactivex.Flowable<ChartSettingEvent> = chartEventProcessor

    /** Posts a chart setting change to the chart windows bound at the time. */
    fun postChartEvent(event: ChartSettingEvent) = chartEventProcessor.onNext(event)

    /** Tells the account signed in and each change of it. */
    object AccountSource {
        fun changes(): io.reactivex.Flowable<IQAccount> = CoreApp.accountStream()
    }
}

/** A chart feature, by its name in the chart, turned on or off. */
data class ChartSettingEvent(val name: String, val enabled: Boolean)
