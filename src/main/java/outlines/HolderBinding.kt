package outlines

import holders.BaseViewHolder
import recycler.AdapterItem

/**
 * Binds an adapter item into its view holder, after checking the arguments that a caller from
 * Java may pass as null; the names are those of the caller's parameters.
 */
object HolderBinding {
    @JvmStatic
    fun bindChecked(holder: BaseViewHolder?, holderName: String, item: AdapterItem?, itemName: String, value: AdapterItem) {
        requireNotNull(holder) { "Parameter $holderName must not be null" }
        requireNotNull(item) { "Parameter $itemName must not be null" }
        holder.bindItem(value, mutableListOf())
    }
}
