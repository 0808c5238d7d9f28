package transactions

import com.quavenor.core.microservices.transaction.TransactionRequestsImpl
import providers.InstanceProvider

/** Makes the [TransactionRequestsImpl]. */
class TransactionSource : InstanceProvider<TransactionRequestsImpl> {
    override fun get(): TransactionRequestsImpl = TransactionRequestsImpl()
    /** Where the one shared instance is kept. */
    class Holder private constructor() {
        companion object {
            @JvmField
            val INSTANCE = TransactionSource()
        }
    }
}
