/*
 * Sorts items ascending by Entry order; a non-Entry item throws ClassCastException.
 */
package app.zenmerio.lambdas

import app.entries.Entry
import java.util.Comparator

class EntryComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as Entry).order, (second as Entry).order)
    }
}
