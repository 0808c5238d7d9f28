package com.quavenor.core.microservices.core.executors

import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.core.response.GetCompanyResponse
import io.reactivex.Single

/** Asks the core service about the company that serves users of a country. */
class CompanyInfoRequestExecutor {
    /** The company for [countryId], one answer per subscription. */
    fun execute(countryId: Long): Single<GetCompanyResponse> =
        ApiRequests.create<GetCompanyResponse>("get-company")
            .param(countryId, "country_id")
            .build()
}
