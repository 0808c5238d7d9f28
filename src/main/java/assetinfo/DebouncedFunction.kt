package assetinfo

import com.quavenor.core.data.mediators.BalanceData

/**
 * Tells whether two values count as the same for the asset conditions screen; [kind] says which
 * values. Kind 0: two balances are the same when they are the same balance (the same id), so only
 * a switch to another balance counts as a change.
 */
class DebouncedFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(previous: Any?, current: Any?): Any? =
        (previous as BalanceData).balance.id() == (current as BalanceData).balance.id()
}
