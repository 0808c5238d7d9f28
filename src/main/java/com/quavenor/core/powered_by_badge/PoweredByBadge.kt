package com.quavenor.core.powered_by_badge

/** Whether the "powered by" badge is to be shown. */
sealed interface PoweredByBadge {
    /** The badge is shown. */
    object Shown : PoweredByBadge
}
