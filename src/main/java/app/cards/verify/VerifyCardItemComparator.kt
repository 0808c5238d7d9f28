/*
 * Orders VerifyCardItem values by card id; any other argument throws ClassCastException.
 */
package app.cards.verify

import java.util.Comparator

class VerifyCardItemComparator<T> : Comparator<Any> {

    override fun compare(p0: Any, p1: Any): Int {
        p0 as VerifyCardItem
        p1 as VerifyCardItem
        return compareValues(p0.card.id, p1.card.id)
    }
}
