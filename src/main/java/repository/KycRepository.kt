package repository

import com.quavenor.core.microservices.configuration.ConfigurationRequests
import com.quavenor.core.microservices.configuration.response.Country
import io.reactivex.Flowable

/** What the identity check's profile steps read besides the profile: the countries it names. */
interface KycRepository {
    /** The country with [countryId]; nothing while the profile names none. */
    fun getCountry(countryId: Long?): Flowable<Country>

    /** Reads the countries from the configuration service. */
    object Default : KycRepository {
        override fun getCountry(countryId: Long?): Flowable<Country> =
            if (countryId == null) Flowable.empty() else ConfigurationRequests.getCountry(countryId).toFlowable()
    }
}
