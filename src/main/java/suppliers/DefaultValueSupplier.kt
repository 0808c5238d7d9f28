package suppliers

import com.quavenor.core.CoreServices

/**
 * The value a KYC profile field is prefilled with when the profile leaves it empty, chosen by [kind]:
 * 1 is the nationality, taken from the account's country (its id; null while the account has none).
 * [source] is the screen that asks.
 */
class DefaultValueSupplier(val source: Any?, val kind: Int) : ValueSupplier {
    override fun invoke(): Any? = when (kind) {
        1 -> CoreServices.account().countryId.takeIf { it != 0L }?.toString()
        else -> null
    }
}
