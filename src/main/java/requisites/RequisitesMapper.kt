package requisites

import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositRequisites

/**
 * Joins a value to the crypto deposit's [requisites]; [kind] picks how. Kind 3: the wallet address
 * to pay to, giving the requisites paired with it.
 */
class RequisitesMapper(private val requisites: CryptoDepositRequisites, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        3 -> Pair(requisites, value as String)
        else -> value
    }
}
