/*
 * Attaches one debounced click handler to a row's root and action buttons, then sends each click,
 * by view id, to the matching AssetActionListener callback for the holder's current item. Whether
 * the alert button is shown and wired is decided once, when the listener is built.
 */
package app.assets.list

import app.lambda.DebouncedClickListener
import app.lambda.hide
import app.lambda.show

import android.view.View

class AssetClickListener(
    private val listener: AssetActionListener,
    private val holder: AssetHolderContract<*>
) : DebouncedClickListener(0) {

    init {
        holder.root.setOnClickListener(this)
        holder.actions.apply {
            btnTrade.setOnClickListener(this@AssetClickListener)
            btnInfo.setOnClickListener(this@AssetClickListener)

            if (listener.isAlertAvailable()) {
                btnAlert.show()
                btnAlert.setOnClickListener(this@AssetClickListener)
            } else {
                btnAlert.hide()
            }
        }
    }

    override fun onClickDebounced(v: View) {
        // Clicks while no item is bound, or from a view whose id matches no branch, are ignored.
        holder.item?.let { item ->
            when (v.id) {
                2131429334 -> listener.onDetailsClick(item)
                2131427843 -> listener.onTradeClick(item)
                2131427845 -> listener.onInfoClick(item)
                2131427814 -> listener.onAlertClick(item)
            }
        }
    }
}
