package app.functions

import com.quavenor.instrument.invest.usecase.DealStateUseCase
import invest.deal.InvestPositionChanges
import invest.deal.InvestQuantityValidator

/** The invest panel's deal use case is its [InvestQuantityValidator]: its deal animation state. */
internal val InvestQuantityValidator.dealState: DealStateUseCase
    get() = dealStateUseCase

/** Where the deal finds the user's position in the panel's asset. */
internal val InvestQuantityValidator.quantityProvider: InvestPositionChanges
    get() = InvestPositionChanges.shared

/**
 * The success callback of an opened margin deal ([kind] 5): the order's own Single already ends
 * the animation and resets the panel, so the placed order's result needs nothing more here.
 */
internal fun CallbackAdapter(kind: Int): (Any?) -> Unit {
    require(kind == 5) { "unknown callback kind $kind" }
    return { _ -> }
}
