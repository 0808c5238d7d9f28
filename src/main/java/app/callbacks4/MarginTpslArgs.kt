/*
 * Bundles several two-argument callbacks into one function object chosen by the constructor's
 * kind: comparing two TabInfo values by id and instrument type, applying a mutator to a list or a
 * TournamentInfo and casting the result back, or pairing both arguments. The casts are unchecked,
 * so mismatched types throw ClassCastException.
 */
package app.callbacks4

import com.quavenor.core.tabs.TabInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo

class MarginTpslArgs(private val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val oldInfo = p1 as TabInfo
                val newInfo = p2 as TabInfo
                return oldInfo.id == newInfo.id && oldInfo.asset.instrumentType == newInfo.asset.instrumentType
            }
            1 -> {
                val list = p1 as List<*>
                val mutator = p2 as (List<*>) -> Any?
                return mutator(list) as List<*>
            }
            2 -> { return p1 to p2 }
            else -> {
                val info = p1 as TournamentInfo
                val mutator = p2 as (TournamentInfo) -> Any?
                return mutator(info) as TournamentInfo
            }
        }
    }
}
