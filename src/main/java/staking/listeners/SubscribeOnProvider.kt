/*
 * Exposes a Flowable of transfer states for callers to subscribe to.
 */
package staking.listeners

import io.reactivex.Flowable
import staking.state.TransferState

interface SubscribeOnProvider {
    val subscribeOn: Flowable<TransferState>
}
