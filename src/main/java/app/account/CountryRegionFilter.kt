/*
 * Emits the first country, in list order, whose regionIds contain regionId, turning the nullable
 * result into a Maybe through toMaybe.
 */
package app.account

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.rx.toMaybe
import io.reactivex.MaybeSource

class CountryRegionFilter(val regionId: Int): (List<Country>) -> MaybeSource<Country> {

    override fun invoke(countries: List<Country>): MaybeSource<Country> =
        countries.firstOrNull { regionId in it.regionIds }.toMaybe()
}
