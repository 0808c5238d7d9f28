/*
 * Collects GroupSpecs and flattens them into one Inputs value: all items go into a single array,
 * and each InputGroup keeps the indices of its own items in that array.
 */
package app.indicators

import com.quavenor.zenmerio.model.indicator.constructor.GroupSpec
import com.quavenor.zenmerio.model.indicator.constructor.InputGroup
import com.quavenor.zenmerio.model.indicator.constructor.InputItem
import com.quavenor.zenmerio.model.indicator.constructor.Inputs

class InputsBuilder {

    val groups = ArrayList<GroupSpec>()

    fun buildInputs(): Inputs {
        val specs = mutableListOf<InputItem>()
        // Item indices run on across all groups
        var index = 0
        val groupMap = groups.map { group ->
            specs += group.items
            // With groups of 2 and 3 items, the first gets indices [0, 1] and the second [2, 3,
            // 4]; an empty group gets an empty array and does not advance index.
            val indices = IntArray(group.items.size) { index++ }
            InputGroup(group.name, group.title, null, indices)
        }.toTypedArray()
        return Inputs(groupMap, specs.toTypedArray())
    }
}
