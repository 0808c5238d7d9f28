package factories

import app.account.CountryRepositoryImpl
import cache.KeyedValueCache
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.util.Optional
import io.reactivex.Single

/**
 * Makes the cache of the user's current country of [target] (kind 3, the only kind made: a
 * CountryRepositoryImpl), keyed by the refresh flag: the country whose code is the core's country
 * code, empty when none is or the lookup fails.
 */
class CurrentCountryCacheFactory(val target: Any, val kind: Int) :
    () -> KeyedValueCache<Boolean, Optional<Country>, Optional<Country>> {

    override fun invoke(): KeyedValueCache<Boolean, Optional<Country>, Optional<Country>> {
        val repository = target as CountryRepositoryImpl
        return KeyedValueCache { refresh: Boolean ->
            Single.zip(
                repository.getCountries(refresh),
                repository.getCountryCode(),
                CountryRepositoryImpl.CountryByCodeCombiner<List<Country>, String, Country>()
            )
                .map { Optional.of(it as Country) }
                .onErrorReturnItem(Optional.empty())
                .toFlowable()
        }
    }
}
