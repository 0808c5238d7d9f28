package com.quavenor.popups_api

import com.quavenor.core.microservices.popupserver.response.PopupResponse

/**
 * A popup sent by the popup server: [code] is its id there, [trigger] the server event that raised
 * it, and [response] what to show.
 */
data class ServerPopup(
    val response: PopupResponse,
    val code: String,
    private val trigger: String
) : IPopup {
    override val id: String
        get() = code

    override fun getTrigger(): String = trigger
}
