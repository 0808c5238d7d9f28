/*
 * Declares a source of trade amounts that consumers subscribe to.
 */
package placeorder

import io.reactivex.Flowable

interface AmountStreamProvider {
    val amountStream: Flowable<Double>
}
