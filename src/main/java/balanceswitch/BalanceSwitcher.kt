package balanceswitch

import balancestate.BalanceStateProvider

/** Switches a stream over to another balance; [kind] picks the stream. Kind 14: a balance id to the [BalanceStateProvider]'s state of it. */
class BalanceSwitcher(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        14 -> (target as BalanceStateProvider).state(p1 as Long)
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
