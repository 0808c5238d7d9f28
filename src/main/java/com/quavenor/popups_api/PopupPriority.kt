package com.quavenor.popups_api

/** How urgently a popup is shown; a higher one goes into the priority container. */
enum class PopupPriority {
    NORMAL,
    VERY_HIGH
}
