package com.quavenor.islamic.data.analytics

/** What the user did in the popup that offers the islamic account. */
enum class IslamicActivatePopupAction {
    ACTIVATE_ACCOUNT,
}
