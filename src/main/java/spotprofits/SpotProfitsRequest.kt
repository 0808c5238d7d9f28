package spotprofits

import com.quavenor.core.microservices.risks.response.commission.SpotProfitItem
import io.reactivex.Single

/** The request of the spot profits that the top assets of a region are merged with. */
interface SpotProfitsRequest {
    /** The spot profit of each asset, as the server gives it now. */
    fun getSpotProfitItems(): Single<List<SpotProfitItem>>
}
