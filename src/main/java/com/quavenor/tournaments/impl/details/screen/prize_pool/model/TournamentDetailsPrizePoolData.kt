/*
 * Holds the text and item list shown on the tournament prize pool screen. Equality and hashing use
 * both fields, so two instances with equal fields are treated as the same value.
 */
package com.quavenor.tournaments.impl.details.screen.prize_pool.model

import androidx.compose.runtime.Immutable
import com.quavenor.core.LazyString
import prizepool.PrizePoolItems

/**
 * Represents prize pool data for Tournament details screen.
 *
 * @property description localized description text.
 * @property prizePool listed prize pool items
 */
@Immutable
class TournamentDetailsPrizePoolData(
    val description: LazyString,
    val prizePool: PrizePoolItems
) {

    companion object {
        /**
         * Empty starting value: no description text and an empty item list.
         */
        val DEFAULT = TournamentDetailsPrizePoolData(
            description = LazyString.Empty,
            prizePool = PrizePoolItems(emptyList())
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TournamentDetailsPrizePoolData) return false
        if (description != other.description) return false
        if (prizePool != other.prizePool) return false
        return true
    }

    /**
     * Combines the two field hashes with the usual 31 multiplier, so instances that equals treats
     * as equal also hash alike. Change both methods together if a field is added.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + prizePool.hashCode()
        return result
    }

    override fun toString(): String {
        return "TournamentDetailsPrizePoolData(" +
                "description=$description, " +
                "prizePool=$prizePool" +
                ")"
    }
}
