/*
 * Renders a plain asset row. The holder inflates its layout into a binding and registers an
 * AssetClickListener once, at construction. bind fills the icon, name, ticker, subtitle, profit,
 * signed price, badge and trade-button state from an AssetItem.
 */
package app.assets.list

import app.lambda.hide
import app.lambda.inflater
import callbacks.AssetItem
import callbacks.AssetListItem
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.assets.horizontal.adapter.AssetItemsAdapter
import com.quavenor.core.data.model.Sign
import com.squareup.picasso.Picasso
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import recycler.BaseViewHolder
import databinding.AssetActionsBinding
import databinding.AssetItemBinding

class AssetViewHolder private constructor(
    fragment: AssetsFragment,
    adapter: AssetItemsAdapter,
    private val binding: AssetItemBinding
) : BaseViewHolder<AssetItem>(binding.root, adapter, 4), AssetHolderContract<AssetItem> {

    override val root: View
        get() = binding.root

    override val actions: AssetActionsBinding
        get() = binding.actions

    override val item: AssetListItem?
        get() = boundItem

    init {
        // The listener is not stored; it registers itself on the root and action views, which keep
        // it reachable.
        AssetClickListener(fragment, this)
    }

    fun bind(item: AssetItem) {
        // A null URL cancels any pending Picasso load into the icon instead of starting a new one.
        item.imageUrl?.let {
            Picasso.get().load(it).into(binding.icon, null)
        } ?: run {
            Picasso.get().cancelRequest(binding.icon)
        }

        binding.nameText.text = item.name
        binding.tickerText.text = item.asset.ticker
        binding.valueText.text = item.subtitle
        binding.infoText.text = item.profit

        binding.priceText.apply {
            text = item.price
            setTextColor(Sign.of(item.sign, 2).color())
        }

        binding.newBadge.isVisible = item.badge.visible

        binding.actions.btnTrade.isSelected = item.isSelected
        // AssetClickListener wires the info button, but it is hidden on every bind, so this row
        // never offers it.
        binding.actions.btnInfo.hide()
    }

    companion object {
        private fun inflate(parent: ViewGroup): AssetItemBinding {
            // attachToRoot is false, so the list attaches the row; the root must be a LinearLayout
            // or the cast below fails.
            val view = inflater(parent).inflate(2131624033, parent, false)

            // Finds a required child view or fails with the resource name of the missing one
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val actions = AssetActionsBinding.bind(find(2131427422))
            val infoText = find<TextView>(2131427935)
            val priceText = find<TextView>(2131428639)
            val icon = find<ImageView>(2131429114)
            val root = view as LinearLayout
            val nameText = find<TextView>(2131429902)
            val newBadge = find<TextView>(2131429925)
            val tickerText = find<TextView>(2131430172)
            val valueText = find<TextView>(2131430836)
            return AssetItemBinding(actions, icon, root, infoText, priceText, nameText, newBadge, tickerText, valueText)
        }
    }

    /**
     * Inflates and looks up the views before delegating to the private constructor.
     */
    constructor(fragment: AssetsFragment, parent: ViewGroup, adapter: AssetItemsAdapter) :
            this(fragment, adapter, inflate(parent))
}
