package com.quavenor.portfolio

import com.quavenor.portfolio.position.Position

/** Keeps one position per position id, the first of each, in the list's order. */
object FilterByIdMapper : (Any) -> Any {
    override fun invoke(positions: Any): Any = (positions as List<*>).distinctBy { (it as Position).getPositionId() }
}
