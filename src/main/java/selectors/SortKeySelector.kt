package selectors

import com.quavenor.core.microservices.configuration.response.Country

/** The key that a list is sorted by, chosen by [kind]: 12 is a country's name. */
class SortKeySelector(val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(item: Any?): Comparable<*>? =
        when (kind) {
            12 -> (item as Country).getName()
            else -> throw IllegalStateException("No sort key of kind $kind")
        }
}
