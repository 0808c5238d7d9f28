/*
 * Contract for country data: lists, the country code, the current country as an Optional, states,
 * and lookups by id, region or phone code. getCountryByPhoneCode is built on getCountries, so
 * implementers get it for free. Implementations differ on refresh. CountryRepositoryImpl uses it
 * to choose between the stream and the snapshot, while CachedCountryRepository ignores it.
 */
package app.account

import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.configuration.response.State
import com.quavenor.core.util.Optional
import io.reactivex.Maybe
import io.reactivex.Single

interface CountryRepository {

    fun getCountries(refresh: Boolean): Single<List<Country>>

    fun getCountryCode(): Single<String>

    fun getCurrentCountry(refresh: Boolean): Single<Optional<Country>>

    fun getStates(countryId: Long): Single<List<State>>

    fun findCountryById(id: Long, fetchStates: Boolean): Maybe<Country>

    fun findCountryByRegionId(regionId: Int, fetchStates: Boolean): Maybe<Country>

    /** The first country (in list order) that has [code] among its phone codes; empty when none has. */
    fun getCountryByPhoneCode(code: Int, refresh: Boolean): Maybe<Country> =
        getCountries(refresh).flattenAsFlowable { it }.filter { code in it.phoneCodes }.firstElement()
}
