package lambdas

import com.quavenor.core.IQAccount
import com.quavenor.core.util.Optional

/** Mappings of the signed-in account, selected by [kind] (10: the account as an [Optional]). */
class AccountMapping(val kind: Int) : (Any?) -> Any? {
    override fun invoke(account: Any?): Any? = when (kind) {
        10 -> Optional.of(account as IQAccount)
        else -> throw IllegalArgumentException("Unknown account mapping $kind")
    }
}
