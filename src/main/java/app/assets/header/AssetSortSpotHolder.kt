/*
 * Shows a three-column sort header (name, 1-day difference, spot profit) for the assets list and
 * reflects the current sorting. The secondary constructor calls inflate, which returns the binding
 * plus the title and icon of each column. The init block positions the root and attaches one
 * shared ClickActionListener, built from the view model, to all six views. applySorting then
 * selects one column per call and sets each column's arrow from AssetSorting.
 */
package app.assets.header

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBindings
import com.quavenor.asset.model.AssetSorting
import com.quavenor.asset.model.sort.AssetSortType
import com.quavenor.assets.horizontal.AssetsViewModel
import app.lambda.ViewUtils
import app.ui.bindings.ClickActionListener
import databinding.AssetSortSpotBinding

class AssetSortSpotHolder private constructor(
    inflated: Pair<AssetSortSpotBinding, Array<View>>,
    position: Int,
    model: AssetsViewModel
) : AssetSortHolder(position, inflated.first.root) {
    val binding: AssetSortSpotBinding = inflated.first

    constructor(parent: ViewGroup, position: Int, sharedElementTransitionSet: TransitionSet, model: AssetsViewModel) :
        this(inflate(parent), position, model)

    init {
        ViewUtils.applyPosition(position, binding.root)
        val clickListener = ClickActionListener(model)
        for (item in inflated.second) {
            item.setOnClickListener(clickListener)
        }
    }

    override fun applySorting(sorting: AssetSorting) {
        // Exactly one view is selected per call; any type other than BY_DIFF_1D and
        // BY_SPOT_PROFIT, BY_NAME included, selects tvName.
        when (sorting.sortType()) {
            AssetSortType.BY_DIFF_1D -> {
                binding.tvName.isSelected = false
                binding.ivActiveTrend.isSelected = true
                binding.tvActiveChange.isSelected = false
            }
            AssetSortType.BY_SPOT_PROFIT -> {
                binding.tvName.isSelected = false
                binding.ivActiveTrend.isSelected = false
                binding.tvActiveChange.isSelected = true
            }
            else -> {
                binding.tvName.isSelected = true
                binding.ivActiveTrend.isSelected = false
                binding.tvActiveChange.isSelected = false
            }
        }
        // Arrows are set for all three columns on each call, so an unselected column still
        // reflects isAscending for its own type; e.g. isAscending(BY_SPOT_PROFIT) false gives
        // tvActiveChange 180 degrees.
        binding.tvName.rotation = rotationOf(sorting, AssetSortType.BY_NAME)
        binding.ivActiveTrend.rotation = rotationOf(sorting, AssetSortType.BY_DIFF_1D)
        binding.tvActiveChange.rotation = rotationOf(sorting, AssetSortType.BY_SPOT_PROFIT)
    }

    companion object {
        // Binds the header views by id and returns the binding with the clickable views
        // (title and arrow of each column).
        private fun inflate(parent: ViewGroup): Pair<AssetSortSpotBinding, Array<View>> {
            // Inflated with attachToRoot false, so parent only supplies layout params and the view
            // is not added to it here.
            val view = ViewUtils.layoutInflater(parent).inflate(2131624026, parent, false)
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // These three LinearLayouts are only checked for presence and are not kept; unlike the
            // expiration header, the set holds 2131428282 instead of 2131428280.
            ViewBindings.findChildViewById<LinearLayout>(view, 2131428279) ?: missing(2131428279)
            ViewBindings.findChildViewById<LinearLayout>(view, 2131428281) ?: missing(2131428281)
            ViewBindings.findChildViewById<LinearLayout>(view, 2131428282) ?: missing(2131428282)
            // The root must be a LinearLayout, else this cast throws ClassCastException.
            val layout = view as LinearLayout
            val diffIcon = ViewBindings.findChildViewById<ImageView>(view, 2131430954) ?: missing(2131430954)
            val nameIcon = ViewBindings.findChildViewById<ImageView>(view, 2131430957) ?: missing(2131430957)
            val profitIcon = ViewBindings.findChildViewById<ImageView>(view, 2131430959) ?: missing(2131430959)
            val diffTitle = ViewBindings.findChildViewById<TextView>(view, 2131430962) ?: missing(2131430962)
            val nameTitle = ViewBindings.findChildViewById<TextView>(view, 2131430965) ?: missing(2131430965)
            val profitTitle = ViewBindings.findChildViewById<TextView>(view, 2131430967) ?: missing(2131430967)
            val binding = AssetSortSpotBinding(layout, diffIcon, nameIcon, profitIcon, diffTitle, nameTitle, profitTitle)
            // Title and icon of each column are both returned so either one triggers the shared
            // listener.
            val views = arrayOf<View>(nameTitle, nameIcon, diffTitle, diffIcon, profitTitle, profitIcon)
            return Pair(binding, views)
        }
    }
}
