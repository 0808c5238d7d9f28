/*
 * Wraps the app-wide CountryRepository and passes most calls straight to it. Only the country list
 * differs. getCountries zips the first country list from generalRepository with a collection of
 * filter ids. CountryListFilter(2), through ZipperAdapter, combines the two. The filter ids are
 * restrictedCountryIds when given, or else the first value of a shared stream of TIN country ids.
 */
package app.account

import adapters.MapperAdapter
import com.quavenor.core.Core
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.util.Optional
import com.quavenor.hor.app.IQHorApplication
import phoneconfirmation.AppComponent
import filtering.CountryListFilter
import holder.ComponentHolder
import io.reactivex.Maybe
import io.reactivex.Single
import mappers.ResultMapper
import zip.ZipperAdapter

class CachedCountryRepository(
    val generalRepository: SmsConsentReceiver,
    val restrictedCountryIds: List<Long>?
) : CountryRepository {

    /**
     * Delegate for every call except getCountries, taken from the application instance when this
     * object is built.
     */
    val countryRepository: CountryRepository = (Core.instance as IQHorApplication).countryRepository()
    /**
     * Errors from the TIN request become an empty set, so the filter stream still emits a value
     * instead of failing getCountries.
     */
    val countryCodesStream: RxLiveStreamSupplier<Set<Long>> = RxLiveStreamSupplier.simple(
            "TinCountries",
            (((Core.instance as IQHorApplication).component as ComponentHolder).instance as AppComponent)
            .tinRepository()
            .getTinCountries()
            .map(MapperAdapter(ResultMapper(14), 16) as io.reactivex.functions.Function<Any, Set<Long>>)
            .onErrorReturnItem(emptySet<Long>())
            .toFlowable()
    )

    override fun getStates(countryId: Long): Single<List<State>> = countryRepository.getStates(countryId)

    override fun getCountryCode(): Single<String> = countryRepository.getCountryCode()

    override fun getCurrentCountry(refresh: Boolean): Single<Optional<Country>> =
        countryRepository.getCurrentCountry(refresh)

    override fun findCountryById(id: Long, fetchStates: Boolean): Maybe<Country> =
        countryRepository.findCountryById(id, fetchStates)

    override fun getCountries(refresh: Boolean): Single<List<Country>> {
        // A non-null restrictedCountryIds wins even when it is empty, and the TIN stream is then
        // never observed. The refresh argument is not used here, because the list always comes
        // from the first emission of the countries stream.
        val countriesFilterStream: Single<out Collection<Long>> = restrictedCountryIds?.let {
            Single.just(it)
        } ?: countryCodesStream.observe().firstOrError()

        return Single.zip(
            generalRepository.getCountriesStream().firstOrError(), countriesFilterStream,
            ZipperAdapter(CountryListFilter(2), 3)
        )
    }

    override fun findCountryByRegionId(regionId: Int, fetchStates: Boolean): Maybe<Country> =
        countryRepository.findCountryByRegionId(regionId, fetchStates)
}
