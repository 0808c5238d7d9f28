package app.callbacks3;

import com.google.common.collect.Ordering;

import java.util.Collection;
import java.util.Comparator;
import java.util.SortedSet;

// Checks whether the collection is sorted by a comparator equal to the given one;
// a SortedSet without a comparator counts as natural ordering.
public final class SortedCollections {
    public static boolean hasSameComparator(Comparator comparator, Collection collection) {
        comparator.getClass();
        collection.getClass();
        Comparator comparator2;
        if (collection instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) collection;
            comparator2 = sortedSet.comparator();
            // A SortedSet with a null comparator uses natural order, so it matches only a
            // comparator equal to Ordering.natural().
            if (comparator2 == null) {
                comparator2 = Ordering.natural();
            }
        } else if (collection instanceof com.google.common.collect.SortedMultiset) {
            comparator2 = ((com.google.common.collect.SortedMultiset) collection).comparator();
        } else {
            // Any other collection type carries no comparator and always yields false.
            return false;
        }
        return comparator.equals(comparator2);
    }
}
