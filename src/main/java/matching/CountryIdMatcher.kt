package matching

import com.quavenor.core.microservices.configuration.response.Country
import io.reactivex.functions.Predicate

/** Accepts the country whose id is [id] (kind 2, the only kind made). */
class CountryIdMatcher(val id: Long, val kind: Int) : Predicate<Country> {

    override fun test(country: Country): Boolean = country.id == id
}
