package com.quavenor.kyc.tin

import io.reactivex.Completable
import io.reactivex.Single

/** Keeps the user's tax identification numbers (TIN) on the server. */
interface TinRepository {
    /** Saves [tin] as the user's tax number in the country [countryId]; completes once kept. */
    fun saveTin(countryId: Long, tin: String): Completable

    /** The ids of the countries that ask for a taxpayer number. */
    fun getTinCountries(): Single<List<Long>>
}
