package com.quavenor.zenmerio.templates

import swaphistory.SwapHistoryAdapter

/** Hands each list it is given to [adapter]; [kind] 1 is a swap history adapter. */
class AdapterListSetter(private val adapter: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(list: Any?) {
        when (kind) {
            1 -> (adapter as SwapHistoryAdapter).submitList(list as List<Any?>?)
            else -> throw IllegalArgumentException("Unknown list setter kind $kind")
        }
    }
}
