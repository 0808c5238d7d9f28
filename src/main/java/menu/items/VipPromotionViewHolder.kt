/*
 * Binds the VIP promotion row by tagging its root and showing the new badge only when the item's
 * visible flag is set. Taps anywhere on the row go through VipClickListener to the same view model
 * handler that menu items use.
 */
package menu.items

import adapter.AdapterItemData
import android.view.View
import com.quavenor.core.ui.ViewAnimations
import com.quavenor.menu.horizont.LeftMenuViewModel
import databinding.VipPromotionBinding
import holder.BaseViewHolder
import leftmenu.VipPromotionItem

internal class VipPromotionViewHolder(
    view: View,
    data: AdapterItemData,
    val viewModel: LeftMenuViewModel
) : BaseViewHolder<VipPromotionItem>(view, data, 4) {

    private val binding = VipPromotionBinding.bind(view)

    init {
        // Unlike the verify row, the press effect and click listener are on the root view.
        with (binding.root) {
            ViewAnimations.applyPressAlpha(this, 0.5f, 0.95f)
            setOnClickListener(VipClickListener(this@VipPromotionViewHolder))
        }
    }

    override fun bind(item: VipPromotionItem) {
        item.run {
            binding.apply {
                root.tag = "vip-promotion"
                newBadge.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}
