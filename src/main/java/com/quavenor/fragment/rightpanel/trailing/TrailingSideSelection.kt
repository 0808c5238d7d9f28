package com.quavenor.fragment.rightpanel.trailing

import events.LiveEvent

/**
 * The side (up or down) the user must pick before buying a trailing option: [hints] asks the
 * screen to point the user at it.
 */
class TrailingSideSelection {
    /** Each time the screen should show the hint to pick a side. */
    val hints = LiveEvent<Unit>()

    fun showHint() {
        hints.postValue(Unit)
    }
}
