/*
 * Renders an asset row that has an expiration. The holder inflates its layout into a binding and
 * registers an AssetClickListener once, at construction. bind then fills the row from an
 * AssetExpirationItem. The expiration text and color depend on whether the expiration type is INF,
 * and the price and value strings are each split into two colored parts. All colors come from the
 * adapter, so the holder keeps the adapter as a field.
 */
package app.assets.list

import app.lambda.inflater
import callbacks.AssetExpirationItem
import callbacks.AssetListItem
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.assets.horizontal.adapter.AssetItemsAdapter
import com.quavenor.core.data.model.ExpirationType
import com.quavenor.core.data.model.Sign
import com.quavenor.core.util.SpannableBuilder
import com.squareup.picasso.Picasso
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import recycler.BaseViewHolder
import databinding.AssetActionsBinding
import databinding.AssetExpirationBinding

class AssetExpirationViewHolder private constructor(
    fragment: AssetsFragment,
    private val adapter: AssetItemsAdapter,
    private val binding: AssetExpirationBinding
) : BaseViewHolder<AssetExpirationItem>(binding.root, adapter, 4), AssetHolderContract<AssetExpirationItem> {

    override val root: View
        get() = binding.root

    override val actions: AssetActionsBinding
        get() = binding.actions

    /**
     * Exposes boundItem to AssetClickListener, so each click acts on whatever item is bound at
     * that moment.
     */
    override val item: AssetListItem?
        get() = boundItem

    init {
        // The listener is not stored; it registers itself on the views in its own init, and those
        // views keep it reachable.
        AssetClickListener(fragment, this)
    }

    fun bind(item: AssetExpirationItem) {
        // With no image URL, any pending Picasso load for the icon is cancelled, so a recycled row
        // does not receive an earlier item's image.
        item.imageUrl?.let {
            Picasso.get().load(it).into(binding.icon, null)
        } ?: run {
            Picasso.get().cancelRequest(binding.icon)
        }

        binding.nameText.text = item.name

        val isINF = item.expirationType == ExpirationType.INF

        binding.expirationText.text = if (isINF) item.infText else item.defaultText
        // Only INF items take their color from the sign (plus, minus or none); every other
        // expiration type is drawn in the neutral color.
        binding.expirationText.setTextColor(if (isINF) {
            when (Sign.of(item.sign)) {
                Sign.PLUS -> adapter.plusColor
                Sign.MINUS -> adapter.minusColor
                Sign.NONE -> adapter.neutralColor
            }
        } else {
            adapter.neutralColor
        })

        binding.priceText.text = buildColoredPrice(item.price)
        binding.valueText.text = buildColoredPrice(item.value)
        binding.subtitleText.text = item.subtitle

        binding.newBadge.isVisible = item.badge.visible

        binding.actions.btnTrade.isSelected = item.isSelected
    }

    // Everything but the last two characters in the accent color, the last two in the neutral color
    private fun buildColoredPrice(price: String): CharSequence {
        // Strings shorter than two characters have nothing to split and are returned uncolored.
        if (price.length < 2) return price

        // For "12.345", end is 4, so "12.3" gets the accent color and "45" the neutral one.
        val end = price.length - 2
        val spannable = SpannableBuilder()
        spannable.pushSpan(ForegroundColorSpan(adapter.accentColor))
        spannable.builder.append(price.substring(0, end))
        spannable.popSpan()
        spannable.pushSpan(ForegroundColorSpan(adapter.neutralColor))
        spannable.builder.append(price.substring(end, price.length))
        return spannable.build()
    }

    companion object {
        private fun inflate(parent: ViewGroup): AssetExpirationBinding {
            // attachToRoot is false, so the list attaches the row itself.
            val view = inflater(parent).inflate(2131624035, parent, false)

            // Finds a required child view or fails with the resource name of the missing one
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val actions = AssetActionsBinding.bind(find(2131427422))
            val valueText = find<TextView>(2131427935)
            val icon = find<ImageView>(2131429114)
            // The cast fails if the layout's root is not a LinearLayout.
            val root = view as LinearLayout
            val nameText = find<TextView>(2131429902)
            val newBadge = find<TextView>(2131429925)
            val expirationText = find<TextView>(2131430172)
            val priceText = find<TextView>(2131430836)
            val subtitleText = find<TextView>(2131430991)
            return AssetExpirationBinding(
                actions, icon, root, valueText, nameText, newBadge, expirationText, priceText, subtitleText
            )
        }
    }

    /**
     * Inflates the layout before delegating, so the private constructor gets a binding in which
     * every required view was found.
     */
    constructor(
        fragment: AssetsFragment,
        parent: ViewGroup,
        adapter: AssetItemsAdapter
    ) : this(fragment, adapter, inflate(parent))
}
