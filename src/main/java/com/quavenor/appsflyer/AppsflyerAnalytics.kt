package com.quavenor.appsflyer

import analytics.Analytics

/** The analytics of the attribution SDK. */
object AppsflyerAnalytics {

    /**
     * The install event, sent once the SDK's start has answered: its value is 1 when the start
     * worked and 0 when it failed; the SDK's answer goes with it as data or as params.
     */
    class InstallEvent(private val name: String = "appsflyer_install") {
        private var eventValue = 0.0
        private var eventParams: Any? = null

        fun setValue(value: Double) {
            eventValue = value
        }

        /** What the SDK gave, as JSON; sent as the event's params. */
        fun setData(data: Any?) {
            eventParams = data
        }

        fun setParams(params: Any?) {
            eventParams = params
        }

        fun send() = Analytics.logEvent(name, eventValue, eventParams)
    }
}
