/*
 * Gives a new FeeSourceHolder on each get(), built with no arguments.
 */
package repos

import prices.PriceRequests
import providers.InstanceProvider

/** Makes the [FeeSourceHolder]. */
class FeeSourceFactory(
    val prices: InstanceProvider<PriceRequests>,
) : InstanceProvider<FeeSourceHolder> {
    override fun get(): FeeSourceHolder = FeeSourceHolder()
}
