package com.quavenor.tournaments.impl.details.screen.root.model

import com.quavenor.core.LazyString

/**
 * The action button of the details screen.
 * @property onClick run on a click (register, join, rebuy...).
 */
data class TournamentDetailsButton(
    val text: LazyString,
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val inProgress: Boolean,
    val onClick: () -> Unit,
) {
    companion object {
        @JvmField
        val DEFAULT = TournamentDetailsButton(LazyString.EMPTY, false, false, false, tournaments.EmptyUnitAction())
    }
}
