package predicates

import app.orders.storage.OrdersStorage

/**
 * Tests of a kept storage; [kind] picks the body. Kind 14 passes an [OrdersStorage] once it holds
 * a loaded state.
 */
class StoragePredicates(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        14 -> (p1 as OrdersStorage<*>).isInitialized
        else -> throw IllegalStateException("No storage predicate of kind $kind")
    }
}
