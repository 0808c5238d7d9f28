package com.quavenor.kyc.document.dvs.requests

import io.reactivex.Single

/** The requests of the document verification service (DVS) that the KYC documents screen sends. */
interface DVSRequestsRepository {

    /** The user's status at the DVS: what the proof-of-identity step does next. */
    fun getStatus(): Single<PoiAction>
}
