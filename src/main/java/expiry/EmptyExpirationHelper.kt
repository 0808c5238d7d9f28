/*
 * Implements IExpirationHelper with no data: no asset gets an expiration title, and expirations
 * arrive as a single empty list.
 */
package expiry

import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.dto.entity.expiration.Expiration
import com.quavenor.hor.managers.expiration.IExpirationHelper
import rx.Single

class EmptyExpirationHelper : IExpirationHelper {

    override fun getExpirationTitle(asset: Asset, time: Long): String? = null

    override fun getExpirations(asset: Asset): Single<List<Expiration>> {
        return Single.just(emptyList())
    }

}
