package com.quavenor.kyc.tin

import io.reactivex.Completable

/** Keeps the user's tax identification numbers (TIN) on the server. */
interface TinRepository {
    /** Saves [tin] as the user's tax number in the country [countryId]; completes once kept. */
    fun saveTin(countryId: Long, tin: String): Completable
}
