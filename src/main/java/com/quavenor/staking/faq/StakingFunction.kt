package com.quavenor.staking.faq

import com.quavenor.portfolio.position.Position

/**
 * A two-argument comparison picked by [kind]. Kind 1 tells whether two lists of positions hold the
 * same positions (by id) in the same order, so that a list that only changed its values counts as
 * unchanged.
 */
class StakingFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        1 -> {
            val a = first as List<*>
            val b = second as List<*>
            a.size == b.size && a.indices.all { (a[it] as Position).id == (b[it] as Position).id }
        }
        else -> first == second
    }
}
