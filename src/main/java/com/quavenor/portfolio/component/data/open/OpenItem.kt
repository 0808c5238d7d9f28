package com.quavenor.portfolio.component.data.open

import com.quavenor.portfolio.position.Position

/** The portfolio's rows of open positions, as their selection names them. */
object OpenItem {
    /**
     * The key of [position]'s row: "OpenItem:" plus the position's id, in the form of the groups'
     * keys ("OpenGroup:" plus the group's id).
     */
    @JvmStatic
    fun createUid(position: Position): String = "OpenItem:" + position.id
}
