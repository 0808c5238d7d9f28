/*
 * Binds a NotificationItem to a row by setting the title, showing or hiding the subtitle with a
 * matching toggle margin, and setting the toggle state. A toggle change and a tap anywhere on the
 * row both call onItemClick with the item and the checked state the user asked for.
 */
package app.listeners

import app.lambda.dimenPx
import app.lambda.hide
import app.lambda.show
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import recycler.AdapterItemData
import viewholders.BaseViewHolder
import databinding.NotificationItemBinding

/**
 * ViewHolder that represents [NotificationItem].
 *
 * @param onItemClick Called with the item and its new checked state when the item is toggled.
 */
class NotificationItemViewHolder(
    view: View,
    data: AdapterItemData,
    @JvmField val onItemClick: (item: NotificationItem, checked: Boolean) -> Unit
) : BaseViewHolder<NotificationItem>(view, data) {

    private val binding = NotificationItemBinding.bind(view)

    override fun bind(item: NotificationItem) {
        with(binding) {
            title.text = item.title
            if (item.subtitle.isNotEmpty()) {
                subtitle.show()
                subtitle.text = item.subtitle
                // The params are changed and set back so the view picks up the new margin; params
                // of any other layout type are set back unchanged.
                val layoutParams = toggle.layoutParams
                (layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(0, dimenPx(2131165565), 0, 0)
                toggle.layoutParams = layoutParams
            } else {
                subtitle.hide()
                val layoutParams = toggle.layoutParams
                (layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(0, 0, 0, 0)
                toggle.layoutParams = layoutParams
            }
            // The old listener is removed before isChecked is set, so rebinding a recycled row
            // does not call onItemClick for the item it showed before.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = item.isChecked
            toggle.setOnCheckedChangeListener { _, isChecked ->
                onItemClick(item, isChecked)
            }
            itemView.setOnClickListener {
                // A row tap asks for the opposite of the toggle's current state; it does not flip
                // the toggle itself here.
                onItemClick(item, !toggle.isChecked)
            }
        }
    }
}
