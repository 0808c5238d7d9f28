/*
 * Treats two OpenListState values as equal by filter and by position ids, reading each state's
 * positions while holding that state's monitor.
 */
package app.functions12

import com.quavenor.portfolio.list.OpenListState
import com.quavenor.portfolio.position.Position

class OpenListContentEquality : Function2<Any?, Any?, Any?> {
    // Equal when both states share the same filter and hold positions with the same ids.
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        val first = arg0 as OpenListState
        arg1 as OpenListState
        if (first.filter == arg1.filter) {
            // Each snapshot is read under its own state's lock, and the locks are taken one after
            // the other, never together.
            val firstPositions = synchronized(first) { first.positionsOf(first.snapshot) }
            val secondPositions = synchronized(arg1) { arg1.positionsOf(arg1.snapshot) }
            // Different counts return false without comparing ids.
            if (firstPositions.size == secondPositions.size) {
                val size = secondPositions.size
                // Order is ignored because each id from the first list only has to appear
                // somewhere in the second. For example, ids [1, 2] and [2, 1] match.
                for (i in 0 until size) {
                    val expectedId = firstPositions[i].id
                    val matchedPosition = secondPositions.firstOrNull { pos ->
                        pos as Position
                        pos.id == expectedId
                    } as? Position
                    if (matchedPosition == null) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }
}
