/*
 * Serves country data from two sources. Lists and states come from generalRepository, and the
 * country code comes from coreRepository. The current country comes from a lazily built cache
 * keyed by the refresh flag. Lookups by id or region reuse getCountries, so they follow the same
 * refresh rule.
 */
package app.account

import cache.KeyedValueCache
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.util.Optional
import factories.CurrentCountryCacheFactory
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import lookup.CountryLookupAdapter
import matching.CountryIdMatcher
import regions.RegionLookupAdapter

class CountryRepositoryImpl(
    val coreRepository: InitialStatesSource,
    val generalRepository: SmsConsentReceiver
) : CountryRepository {

    /**
     * Created on first getCurrentCountry call by CurrentCountryCacheFactory, which receives this
     * repository. One entry exists per refresh value.
     */
    val countriesSource: Lazy<KeyedValueCache<Boolean, *, Optional<Country>>> =
        lazy(CurrentCountryCacheFactory(this, 3))

    override fun getCountries(refresh: Boolean): Single<List<Country>> {
        // When refresh is true, the result is the first item of the live stream, and the Single
        // fails if the stream completes empty. When refresh is false, it is the snapshot.
        return if (refresh) {
            generalRepository.getCountriesStream().firstOrError()
        } else {
            generalRepository.getCountriesSnapshot()
        }
    }

    override fun getCountryCode(): Single<String> =
        coreRepository.getInitialStatesOnce()

    /**
     * Takes only the first emission of the cached flowable for this refresh flag.
     */
    override fun getCurrentCountry(refresh: Boolean): Single<Optional<Country>> =
        countriesSource.value.get(refresh).firstOrError()

    override fun getStates(countryId: Long): Single<List<State>> =
        generalRepository.getStates(countryId)

    /**
     * fetchStates is passed as the refresh flag. For example, findCountryById(5, true) reads the
     * live stream before matching id 5.
     */
    override fun findCountryById(id: Long, fetchStates: Boolean): Maybe<Country> =
        getCountries(fetchStates).flatMapMaybe(CountryLookupAdapter(CountryIdMatcher(id, 2), 19))

    override fun findCountryByRegionId(regionId: Int, fetchStates: Boolean): Maybe<Country> =
        getCountries(fetchStates).flatMapMaybe(RegionLookupAdapter(CountryRegionFilter(regionId), 14))

    // Picks the country whose code equals the given one; fails when none matches
    class CountryByCodeCombiner<T1, T2, R> : BiFunction<Any, Any, Any> {

        override fun apply(t: Any, u: Any): Any {
            // t must be a List<Country> and u a String. Other types throw ClassCastException
            // before any matching starts.
            val code = u as String
            @Suppress("UNCHECKED_CAST")
            return (t as List<Country>).firstOrNull { it.code == code }!!
        }
    }
}
