package com.quavenor.appsflyer

import com.quavenor.hor.app.IQHorApplication

/**
 * Starts the attribution SDK for the app and keeps what its start gave ([response]): the SDK's
 * answer through [handleResponse], or [AppsFlyerInitResponse.EMPTY] through [initialize] when the
 * start failed. The SDK itself is a stand-in that sends nothing.
 */
class AppsFlyerInitializer {

    /** What the SDK's start gave; [AppsFlyerInitResponse.EMPTY] until it has answered. */
    @Volatile
    var response: AppsFlyerInitResponse = AppsFlyerInitResponse.EMPTY
        private set

    /** Finishes the start for [app] with [response]. */
    fun initialize(app: IQHorApplication, response: AppsFlyerInitResponse) {
        this.response = response
    }

    /** Takes the SDK's answer for [app]. */
    fun handleResponse(app: IQHorApplication, response: AppsFlyerInitResponse) {
        initialize(app, response)
    }

    companion object {
        const val TAG = "AppsFlyerInitializer"
    }
}
