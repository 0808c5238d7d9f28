package com.quavenor.zenmerio.constructor

import com.quavenor.core.CoreServices
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.zenmerio.model.indicator.constructor.InputGroup
import com.quavenor.zenmerio.model.indicator.constructor.InputItem

/** Builds what an indicator's constructor sends to the chart from its inputs. */
object ConstructorUtils {

    /**
     * The inputs of the indicator [config] in the order of its [groups]: each group's values (its
     * [InputGroup.indices] into [values]; an index outside them is skipped), then the [extra]
     * items, each passed through [mapper]. [editable] tells whether the inputs may still be changed;
     * it changes no item.
     */
    @JvmStatic
    fun buildInputs(
        groups: Array<InputGroup>,
        config: MetaIndicator,
        values: Array<InputItem>,
        extra: List<Any?>,
        editable: Boolean,
        mapper: (Any?) -> Any?,
    ): List<Any?> {
        val items = ArrayList<Any?>()
        for (group in groups) {
            for (index in group.indices) {
                if (index in values.indices) items.add(mapper(values[index]))
            }
        }
        extra.mapTo(items) { mapper(it) }
        return items
    }

    /**
     * The JSON of the inputs that the chart of asset [assetId] creates the indicator with: the
     * asset's id ("active_id") and, for each of the [groups] by name, its [items] in order.
     */
    @JvmStatic
    fun toJson(assetId: Int, groups: Array<InputGroup>, items: List<*>): String {
        val byGroup = LinkedHashMap<String, List<Any?>>()
        var next = 0
        for (group in groups) {
            val count = group.indices.size.coerceAtMost(items.size - next).coerceAtLeast(0)
            byGroup[group.name] = items.subList(next, next + count)
            next += count
        }
        return CoreServices.gson().toJson(mapOf("active_id" to assetId, "inputs" to byGroup))
    }
}
