package com.quavenor.tournaments.impl.details.screen.root.model

import com.quavenor.core.LazyString

/** The time line of the details screen, e.g. the time left until the end. */
data class TournamentDetailsTime(val text: LazyString) {
    companion object {
        @JvmField
        val DEFAULT = TournamentDetailsTime(LazyString.EMPTY)
    }
}
