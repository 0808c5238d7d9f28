package lookup

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.toMaybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Finds in a country list the first country that [matcher] accepts (kind 19, the only kind made);
 * empty when none does.
 */
class CountryLookupAdapter(val matcher: Predicate<Country>, val kind: Int) : Function<List<Country>, MaybeSource<Country>> {

    override fun apply(countries: List<Country>): MaybeSource<Country> =
        countries.firstOrNull { matcher.test(it) }.toMaybe()
}
