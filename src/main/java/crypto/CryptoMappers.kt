package crypto

import com.quavenor.core.microservices.billing.response.crypto.CryptoDepositAddress

/** Mappers of the crypto deposit's answers; [kind] picks one. Kind 2: an address answer to its address. */
class CryptoMappers(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        2 -> (value as CryptoDepositAddress).address
        else -> value
    }
}
