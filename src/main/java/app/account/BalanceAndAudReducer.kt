package app.account

import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudListState

/**
 * kind fixes the behaviour for the whole instance. Arguments are cast unchecked, so a mismatched
 * type throws ClassCastException.
 */
class BalanceAndAudReducer(val kind: Int) : (Any?, Any?) -> Any? {

    // Kind 0 compares two balances by name; any other kind applies the mutator to the AUD list state
    override fun invoke(first: Any?, second: Any?): Any? =
        when (kind) {
            0 -> {
                val old = first as BalanceData
                val new = second as BalanceData
                // The result is a Boolean, so two balances with the same name compare equal even
                // if their other fields differ.
                old.balance.name == new.balance.name
            }
            else -> {
                val state = first as AudListState<*>
                @Suppress("UNCHECKED_CAST")
                val mutator = second as (AudListState<*>) -> Any?
                mutator(state) as AudListState<*>
            }
        }
}
