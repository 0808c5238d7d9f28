/*
 * Exposes a Flowable of available balance data for consumers to subscribe to.
 */
package staking.listeners

import com.quavenor.core.data.mediators.AvailableBalanceData
import io.reactivex.Flowable

interface FlowableProvider {
    val flowable: Flowable<AvailableBalanceData>
}
