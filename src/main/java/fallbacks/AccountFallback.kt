package fallbacks

import com.quavenor.core.IQAccount
import com.quavenor.core.util.Optional

/** What stands for the signed-in account when it couldn't be read (kind 8): none. */
class AccountFallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        error as Throwable
        return Optional.empty<IQAccount>()
    }
}
