package com.quavenor.deposit.dark.cashout.domain

import com.quavenor.deposit_bonus.data.models.AldaFenPreset
import suggestions.BonusSuggestion

/** Marks which bonus suggestion is the selected one. */
object SuggestionSelector {
    /** [items] with only the suggestion of [preset] selected (none when [preset] is null). */
    @JvmStatic
    fun markSelected(items: List<BonusSuggestion>, preset: AldaFenPreset?): List<BonusSuggestion> =
        items.map { it.copy(selected = preset != null && it.preset == preset) }
}
