package filtering

import com.quavenor.core.microservices.configuration.response.Country

/**
 * Keeps the countries of a list (the first argument) whose id is among the ids given (the second
 * argument), in the list's order. [kind] only names the call site.
 */
class CountryListFilter(@JvmField val kind: Int) : (Any?, Any?) -> List<Country> {
    override fun invoke(countries: Any?, ids: Any?): List<Country> {
        val allowed = (ids as Collection<*>).toSet()
        return (countries as List<*>).filterIsInstance<Country>().filter { it.id in allowed }
    }
}
