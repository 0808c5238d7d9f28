/*
 * Renders a row for a closed option, with a title, an optional open time and a market-open alert
 * toggle. At construction the holder wires an AssetClickListener for the shared row actions and
 * separate notify and cancel listeners for its two alert controls. Those listeners read the
 * holder's bound item only when tapped. bind shows exactly one of the two controls, depending on
 * whether the item already has an alert.
 */
package app.assets.list

import app.lambda.inflater
import callbacks.AssetListItem
import callbacks.OptionClosedItem
import com.quavenor.assets.horizontal.AssetsFragment
import com.quavenor.assets.horizontal.adapter.AssetItemsAdapter
import com.quavenor.core.ui.animatePress
import com.squareup.picasso.Picasso
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import recycler.BaseViewHolder
import databinding.AssetActionsBinding
import databinding.OptionClosedBinding

class OptionClosedViewHolder private constructor(
    fragment: AssetsFragment,
    adapter: AssetItemsAdapter,
    private val binding: OptionClosedBinding
) : BaseViewHolder<OptionClosedItem>(binding.root, adapter, 4), AssetHolderContract<OptionClosedItem> {

    override val actions: AssetActionsBinding
        get() = binding.optionClosedItemActions

    override val root: View
        get() = binding.root

    override val item: AssetListItem?
        get() = boundItem

    init {
        // The shared listener may show the action row's alert button here, but bind hides it again
        // for every item.
        AssetClickListener(fragment, this)

        binding.optionClosedItemMarketOpenAlertNotify.apply {
            animatePress(0.5f, 0.95f)
            // Each listener keeps this holder and reads boundItem when tapped, so after recycling
            // it acts on the row's current item.
            setOnClickListener(AlertNotifyClickListener(this@OptionClosedViewHolder, fragment))
        }
        binding.optionClosedItemMarketOpenAlertCancel.apply {
            animatePress(0.5f, 0.95f)
            setOnClickListener(AlertCancelClickListener(this@OptionClosedViewHolder, fragment))
        }
    }

    fun bind(item: OptionClosedItem) {
        item.imageUrl?.let {
            Picasso.get().load(it).into(binding.icon, null)
        } ?: run {
            Picasso.get().cancelRequest(binding.icon)
        }

        binding.nameText.text = item.name
        binding.optionClosedItemNewBadge.isVisible = item.badge.visible

        val timeInfo = item.openTimeInfo
        binding.titleText.text = timeInfo.title
        // A missing open time hides the field and blanks its text, so a recycled row keeps no
        // stale time.
        binding.optionClosedItemOpenTime.isVisible = timeInfo.openTime != null
        binding.optionClosedItemOpenTime.text = timeInfo.openTime ?: ""

        binding.optionClosedItemActions.apply {
            btnTrade.isSelected = item.isSelected
            // The generic alert button stays hidden; alerts in this row go through the notify and
            // cancel controls.
            btnAlert.isVisible = false
        }

        // With an alert only cancel is visible, and without one only notify is, so the two
        // controls never show together.
        val isAlertActive = item.alert != null
        binding.optionClosedItemMarketOpenAlertNotify.isVisible = !isAlertActive
        binding.optionClosedItemMarketOpenAlertCancel.isVisible = isAlertActive
    }

    companion object {
        private fun inflate(parent: ViewGroup): OptionClosedBinding {
            val view = inflater(parent).inflate(2131624036, parent, false)
            // The cast fails if the layout root is not a ConstraintLayout.
            val root = view as ConstraintLayout

            // Finds a required child view or fails with the resource name of the missing one
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val actions = AssetActionsBinding.bind(find(2131430079))
            // The spacer views are looked up only so that inflation fails early if the layout
            // lacks them; the results are not kept.
            find<Space>(2131430080)
            val icon = find<ImageView>(2131430081)
            find<Space>(2131430082)
            val alertCancel = find<LinearLayout>(2131430083)
            find<Space>(2131430084)
            val alertNotify = find<LinearLayout>(2131430085)
            val nameText = find<TextView>(2131430086)
            find<Space>(2131430087)
            val newBadge = find<TextView>(2131430088)
            find<Space>(2131430089)
            val titleText = find<TextView>(2131430090)
            val openTime = find<TextView>(2131430091)
            return OptionClosedBinding(
                root, actions, icon, alertCancel, alertNotify, nameText, newBadge, titleText, openTime
            )
        }
    }

    constructor(
        fragment: AssetsFragment,
        parent: ViewGroup,
        adapter: AssetItemsAdapter
    ) : this(fragment, adapter, inflate(parent))
}
