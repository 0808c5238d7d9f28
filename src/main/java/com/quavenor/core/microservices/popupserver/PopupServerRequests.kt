package com.quavenor.core.microservices.popupserver

import com.quavenor.core.microservices.popupserver.response.PopupResponse

/** The popup server's requests; here only the answer that lists the popups to show. */
interface PopupServerRequests {

    /** The popups that the server has for the user, in the order they are to be shown. */
    data class Popups(val items: List<PopupResponse>) {
        fun items(): List<PopupResponse> = items
    }
}
