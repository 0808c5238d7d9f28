/*
 * Declares a source of deal-limit snapshots that consumers subscribe to.
 */
package placeorder

import deals.DealLimitsSnapshot
import io.reactivex.Flowable

interface LimitsStreamProvider {
    val limitsStream: Flowable<DealLimitsSnapshot>
}
