package balances

import com.quavenor.R
import com.quavenor.core.LazyString

/** Makes the hints that the balance views show. */
open class BalanceHintSource {

    /** The hint that shows the user where the balances of the multi-balance trade room are. */
    open fun welmeTiaHint(): LazyString = LazyString.from(R.string.welme_tia_balance_hint)
}
