package app.ordering

import prizepool.PrizePoolState

/**
 * Orders the rows of a prize pool by place, first place first: a place is read by the number it
 * starts with ("1", "2-5"); a place that starts with none goes last. Every row must be a
 * [PrizePoolState].
 */
class PrizePoolOrder<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(rank(o1), rank(o2))

    private fun rank(row: T): Int =
        (row as PrizePoolState).place.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: Int.MAX_VALUE
}
