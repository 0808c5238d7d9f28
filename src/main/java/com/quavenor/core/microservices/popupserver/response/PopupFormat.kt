package com.quavenor.core.microservices.popupserver.response

/** The kind of screen that a server popup asks for. */
enum class PopupFormat {
    NEW_BAKS_MOBILE,
    NPS,
    MOBILE_TOAST,
    WHATS_NEW,
    RETENTION_POPUP,
    PROMO_NOTICE,
    PROMO_TOAST,
    BONUS_DEPOSIT_OFFER
}
