package com.quavenor.balancemenu.ui

import com.quavenor.core.microservices.internalbilling.response.Balance

/**
 * What the vertical balances menu offers: the real balance ([primaryItem]) and the practice one
 * ([secondaryItem]), each null until the server has listed it.
 */
data class VerBalancesMenuState(
    val primaryItem: Item?,
    val secondaryItem: Item?,
) {
    /** One balance of the menu: its place in the menu ([kind]) and its id. */
    data class Item(val kind: Int, val balanceId: Long)

    /** This state with [balance] in its place: a practice balance (type 4) second, any other first. */
    fun with(balance: Balance): VerBalancesMenuState =
        if (balance.isDemo) copy(secondaryItem = Item(KIND_SECONDARY, balance.id))
        else copy(primaryItem = Item(KIND_PRIMARY, balance.id))

    companion object {
        /** The place of the real balance in the menu. */
        const val KIND_PRIMARY = 0

        /** The place of the practice balance in the menu. */
        const val KIND_SECONDARY = 1

        @JvmField
        val EMPTY = VerBalancesMenuState(null, null)
    }
}
