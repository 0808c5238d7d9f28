package com.quavenor.fragment.rightpanel.data

/** How often a price alert fires: once, when the price is first reached, or every time it is reached. */
enum class AlertRepeat {
    ONCE,
    EVERY_TIME,
}
