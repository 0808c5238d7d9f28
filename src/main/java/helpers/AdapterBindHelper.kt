package helpers

import adapterholders.BaseViewHolder
import app.adapter.AdapterItem

/** The full bind of a list row, as the row delegates run it. */
object AdapterBindHelper {
    /**
     * Shows [value] in [holder]. [holderName] and [itemName] name the two in the failure raised
     * when [value] is not the row's [item].
     */
    @JvmStatic
    fun bindItem(holder: BaseViewHolder, holderName: String, item: AdapterItem, itemName: String, value: AdapterItem) {
        require(value === item) { "$holderName is bound to a $itemName other than the one given" }
        holder.bind(value)
    }
}
