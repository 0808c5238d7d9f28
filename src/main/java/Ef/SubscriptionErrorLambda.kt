package Ef

import com.quavenor.core.microservices.trading.response.asset.Asset
import logging.Logger2
import java.util.UUID

/** Kind 2: logs that the deal panel's stream of the instrument [instrumentId] of [asset] failed. */
class SubscriptionErrorLambda(@JvmField val kind: Int, private val instrumentId: UUID, private val asset: Asset) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        Logger2.error(TAG, "Unable to observe the deal panel of $asset ($instrumentId)", p1 as Throwable?)
    }

    companion object {
        const val TAG = "NonExpirablePanel"
    }
}
