package billing

import com.quavenor.core.data.requests.ApiEvents
import com.quavenor.core.data.requests.ApiRequests
import com.quavenor.core.microservices.internalbilling.response.IsMarginalResponse
import io.reactivex.Flowable
import io.reactivex.Single

/** Requests of the billing service; one per app component. */
open class BillingRequests {

    /** Whether the user's balance is a margin one, asked once ("is-marginal", as FragmentActions asks it). */
    fun load(): Single<Boolean> =
        ApiRequests.request(IsMarginalResponse::class.java, "is-marginal")
            .version("1.0")
            .build()
            .map { it.isMarginal }

    /** Whether the user's balance is a margin one, again each time the service changes it. */
    fun updates(): Flowable<Boolean> =
        ApiEvents.event(IsMarginalResponse::class.java, "is-marginal-changed")
            .version("1.0")
            .build()
            .map { it.isMarginal }
}
