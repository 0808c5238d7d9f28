package assetinfo

import bindings.ConditionsBinding
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel

/**
 * What a tap on a row of an asset's conditions does, chosen by [kind]. Kind 0 (the conditions
 * screen's list): the list scrolls so that the tapped row (its position, an Int) and the rows that
 * open under it are in view.
 */
class ConditionClickCallback(
    val kind: Int,
    val viewModel: ConditionsAssetViewModel,
    val binding: ConditionsBinding,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            else -> {
                val position = p1 as Int
                binding.list.smoothScrollToPosition(position)
            }
        }
        return Unit
    }
}
