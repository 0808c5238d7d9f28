/*
 * Wraps another CountryRepository and hides every country that has any code in [codes]. States and
 * the country code pass through unchanged. Lookups for a single country come back empty, and lists
 * drop restricted entries.
 */
package app.account

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.util.Optional

class RestrictedCountryRepository(
    val codes: Set<Int>,
    val countryRepository: CountryRepository
): CountryRepository {

    override fun getStates(countryId: Long): io.reactivex.Single<List<State>> = countryRepository.getStates(countryId)

    override fun getCountryCode(): io.reactivex.Single<String> = countryRepository.getCountryCode()

    override fun getCurrentCountry(update: Boolean): io.reactivex.Single<Optional<Country>> =
        io.reactivex.internal.operators.single.SingleMap(countryRepository.getCurrentCountry(update)) { opt ->
            val country = opt.get()
            // A restricted current country becomes an empty Optional rather than an error, and an
            // Optional that is already empty passes through as it is.
            if (country != null && hasRestrictedCode(country))
                Optional(null)
            else
                opt
        }

    override fun findCountryById(countryId: Long, update: Boolean): io.reactivex.Maybe<Country> =
        io.reactivex.internal.operators.maybe.MaybeFilter(countryRepository.findCountryById(countryId, update)) { country ->
            !hasRestrictedCode(country)
        }

    override fun getCountries(update: Boolean): io.reactivex.Single<List<Country>> =
        io.reactivex.internal.operators.single.SingleMap(countryRepository.getCountries(update)) {
            it.filterNot(::hasRestrictedCode)
        }

    /**
     * The filter runs after the lookup, so a region whose country is restricted gives an empty
     * Maybe, just like an unknown region.
     */
    override fun findCountryByRegionId(regionId: Int, update: Boolean): io.reactivex.Maybe<Country> =
        io.reactivex.internal.operators.maybe.MaybeFilter(countryRepository.findCountryByRegionId(regionId, update)) { country ->
            !hasRestrictedCode(country)
        }

    /** True when [country] may be used: none of its codes is restricted. */
    fun checkCountry(country: Country): Boolean = !hasRestrictedCode(country)

    /**
     * Example: with codes {7, 9}, a country with codes [3, 9] is restricted, while a country with
     * no codes never is.
     */
    fun hasRestrictedCode(country: Country): Boolean = country.codes.any { codes.contains(it) }
}
