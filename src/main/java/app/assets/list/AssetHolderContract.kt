package app.assets.list

import android.view.View
import callbacks.AssetListItem
import databinding.AssetActionsBinding

/** What the rows of the asset list share with their click handler: the row, its buttons and item. */
interface AssetHolderContract<T : AssetListItem> {
    val root: View

    val actions: AssetActionsBinding

    /** The item the row shows now; null before it is first bound. */
    val item: AssetListItem?
}
