/*
 * Runs one of two deferred UI actions, chosen by kind, and the meaning of receiver and target
 * changes with that choice. Kind 0 scrolls a conditions list to the first item of a given type.
 * Any other kind attaches a room list adapter and starts its layout animation.
 */
package app.callbacks9

import assetconditions.AssetInfoEvent
import chatui.RoomListBinding
import com.quavenor.asset_info.conditions.ConditionsAssetViewModel
import com.quavenor.chat.MicroRoomListFragment
import conditionsui.ConditionsBinding

class DeferredUiAction(val kind: Int, val receiver: Any, val target: Any) : () -> Unit {
    override fun invoke() {
        // For kind 0, target must be ConditionsBinding and receiver ConditionsAssetViewModel;
        // otherwise the casts throw.
        if (kind == 0) {
            val binding = target as ConditionsBinding

            @Suppress("UNCHECKED_CAST")
            val items =
                (receiver as ConditionsAssetViewModel).items.state.value as List<AssetInfoEvent>
            // If no item has type 26, indexOfFirst returns -1 and no scroll is made.
            val itemPosition = items.indexOfFirst { it.itemType() == 26 }
            if (itemPosition >= 0) binding.recyclerView.smoothScrollToPosition(itemPosition)
        } else {
            // Here the roles swap: receiver is the binding and target is the fragment.
            val binding = receiver as RoomListBinding
            binding.recyclerView.adapter = (target as MicroRoomListFragment).adapter
            // The layout animation is scheduled after the adapter is set, so it runs on the newly
            // bound items.
            binding.recyclerView.scheduleLayoutAnimation()
        }
    }
}
