package orders

import com.quavenor.core.microservices.portfolio.response.OrdersResponse

/**
 * Mappers of the portfolio service's orders; [kind] picks the body. Kind 9 takes the orders out of
 * an [OrdersResponse], in the order sent.
 */
class OrderFunctions(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        9 -> (p1 as OrdersResponse).orders()
        else -> throw IllegalStateException("No order function of kind $kind")
    }
}
