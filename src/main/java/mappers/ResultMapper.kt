package mappers

/**
 * Turns the ids of the countries that ask for a taxpayer number (TIN) into a set, so that a
 * country list can be filtered by them. [kind] only names the call site.
 */
class ResultMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(ids: Any?): Any? = (ids as Collection<*>).mapNotNullTo(LinkedHashSet()) { (it as Number?)?.toLong() }
}
