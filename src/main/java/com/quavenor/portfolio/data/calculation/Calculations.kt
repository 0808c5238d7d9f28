package com.quavenor.portfolio.data.calculation

import android.util.SparseArray
import com.quavenor.core.data.model.InstrumentType

/**
 * The portfolio's calculations: [byGroup] holds the whole portfolio (0), the options and other
 * summaries (1, 2) and one group per instrument kind (3..10); [byAsset] holds one per asset,
 * instrument type and direction.
 */
class Calculations {

    val byGroup = SparseArray<Calculation>().apply {
        for (group in 0 until GROUP_COUNT) put(group, Calculation())
    }

    val byAsset = HashMap<Key, Calculation>()

    /** The key of an asset's calculation. */
    data class Key(val activeId: Int, val instrumentType: InstrumentType, val dir: Any?) {
        /** Keys are not pooled, because a key may stay in [byAsset]; this does nothing. */
        fun recycle() = Unit
    }

    companion object {
        const val GROUP_COUNT = 11

        @JvmStatic
        fun obtainKey(activeId: Int, instrumentType: InstrumentType, dir: Any?): Key = Key(activeId, instrumentType, dir)
    }
}
