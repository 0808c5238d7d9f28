package com.quavenor.core.microservices.popupserver.response

/** The layout variant of a server popup. */
enum class PopupAnchor {
    MOBILE_LEGAL_UPDATE,
    WITH_ACTION_V1,
    TWO_BUTTON_V1,
    ONE_BUTTON_V1,
    WITHOUT_ACTION_V1
}
