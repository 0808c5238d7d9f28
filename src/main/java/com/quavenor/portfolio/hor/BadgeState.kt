package com.quavenor.portfolio.hor

/** The state of a menu entry's notification dot: shown or not, and pulsing while [active]. */
data class BadgeState(val visible: Boolean, val active: Boolean)
