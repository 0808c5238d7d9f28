/*
 * Orders top assets by rating in ascending order.
 */
package trading.ui

import com.quavenor.core.microservices.topassets.response.TopAsset
import java.util.Comparator

class TopAssetComparator<T : TopAsset> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        // compareValues puts null ratings before any non-null rating.
        return compareValues(lhs.rating, rhs.rating)
    }
}
