package regions

import com.quavenor.core.microservices.configuration.response.Country
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/** Hands a country list to [lookup] as an Rx function (kind 14, the only kind made). */
class RegionLookupAdapter(val lookup: (List<Country>) -> MaybeSource<Country>, val kind: Int) :
    Function<List<Country>, MaybeSource<Country>> {

    override fun apply(countries: List<Country>): MaybeSource<Country> = lookup(countries)
}
