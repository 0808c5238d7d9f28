/*
 * Shows a four-column sort header (1-day difference, leverage, spread, volume) for the assets list
 * and reflects the current sorting. The secondary constructor calls inflate, which returns the
 * binding plus eight clickable views, a title and an icon per column. The init block positions the
 * root and attaches one shared AssetSortClickListener, which maps each of these ids to a sort
 * type. applySorting then selects one column per call and sets every column's arrow from
 * AssetSorting.
 */
package app.assets.header

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionSet
import androidx.viewbinding.ViewBindings
import com.quavenor.asset.model.AssetSorting
import com.quavenor.asset.model.sort.AssetSortType
import com.quavenor.assets.horizontal.AssetsViewModel
import app.lambda.ViewUtils
import databinding.AssetSortFourBinding

/**
 * The private constructor takes the inflated pair so the superclass view and the binding come from
 * one inflation.
 */
class AssetSortFourHolder private constructor(
    inflated: Pair<AssetSortFourBinding, Array<View>>,
    position: Int,
    model: AssetsViewModel
) : AssetSortHolder(position, inflated.first.root) {
    val binding: AssetSortFourBinding = inflated.first

    constructor(parent: ViewGroup, position: Int, sharedElementTransitionSet: TransitionSet, model: AssetsViewModel) :
        this(inflate(parent), position, model)

    init {
        ViewUtils.applyPosition(position, binding.root)
        // AssetSortClickListener matches the same eight ids that inflate returns, so every title
        // and icon here maps to a sort type; e.g. a tap on 2131430968 or 2131430960 calls
        // onSortClick(BY_SPREAD).
        val clickListener = AssetSortClickListener(model)
        for (item in inflated.second) {
            item.setOnClickListener(clickListener)
        }
    }

    override fun applySorting(sorting: AssetSorting) {
        // One of four views is selected per call; any type other than BY_DIFF_1D, BY_LEVERAGE and
        // BY_SPREAD selects tvName.
        when (sorting.sortType()) {
            AssetSortType.BY_DIFF_1D -> {
                binding.tvName.isSelected = false
                binding.ivActiveTrend.isSelected = true
                binding.tvProfit.isSelected = false
                binding.tvLeverage.isSelected = false
            }
            AssetSortType.BY_LEVERAGE -> {
                binding.tvName.isSelected = false
                binding.ivActiveTrend.isSelected = false
                binding.tvProfit.isSelected = false
                binding.tvLeverage.isSelected = true
            }
            AssetSortType.BY_SPREAD -> {
                binding.tvName.isSelected = false
                binding.ivActiveTrend.isSelected = false
                binding.tvProfit.isSelected = true
                binding.tvLeverage.isSelected = false
            }
            else -> {
                binding.tvName.isSelected = true
                binding.ivActiveTrend.isSelected = false
                binding.tvProfit.isSelected = false
                binding.tvLeverage.isSelected = false
            }
        }
        // tvName's arrow follows BY_VOLUME, the type the listener issues for the volume title and
        // icon; each other arrow follows its own column's type whether or not that column is
        // selected.
        binding.tvName.rotation = rotationOf(sorting, AssetSortType.BY_VOLUME)
        binding.ivActiveTrend.rotation = rotationOf(sorting, AssetSortType.BY_DIFF_1D)
        binding.tvProfit.rotation = rotationOf(sorting, AssetSortType.BY_SPREAD)
        binding.tvLeverage.rotation = rotationOf(sorting, AssetSortType.BY_LEVERAGE)
    }

    companion object {
        // Binds the header views by id and returns the binding with the clickable views
        // (title and arrow of each column).
        private fun inflate(parent: ViewGroup): Pair<AssetSortFourBinding, Array<View>> {
            // Inflated with attachToRoot false, so parent supplies only layout params and the view
            // is not added to it here.
            val view = ViewUtils.layoutInflater(parent).inflate(2131624025, parent, false)
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The four Space views are only checked for presence and are not kept in the binding.
            ViewBindings.findChildViewById<Space>(view, 2131428191) ?: missing(2131428191)
            ViewBindings.findChildViewById<Space>(view, 2131428192) ?: missing(2131428192)
            ViewBindings.findChildViewById<Space>(view, 2131428193) ?: missing(2131428193)
            ViewBindings.findChildViewById<Space>(view, 2131428194) ?: missing(2131428194)
            // The root must be a ConstraintLayout, else this cast throws ClassCastException.
            val layout = view as ConstraintLayout
            val diffIcon = ViewBindings.findChildViewById<ImageView>(view, 2131430954) ?: missing(2131430954)
            val leverageIcon = ViewBindings.findChildViewById<ImageView>(view, 2131430956) ?: missing(2131430956)
            val spreadIcon = ViewBindings.findChildViewById<ImageView>(view, 2131430960) ?: missing(2131430960)
            val volumeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131430961) ?: missing(2131430961)
            val diffTitle = ViewBindings.findChildViewById<TextView>(view, 2131430962) ?: missing(2131430962)
            val leverageTitle = ViewBindings.findChildViewById<TextView>(view, 2131430964) ?: missing(2131430964)
            val spreadTitle = ViewBindings.findChildViewById<TextView>(view, 2131430968) ?: missing(2131430968)
            val volumeTitle = ViewBindings.findChildViewById<TextView>(view, 2131430969) ?: missing(2131430969)
            val binding = AssetSortFourBinding(
                layout, diffIcon, leverageIcon, spreadIcon, volumeIcon,
                diffTitle, leverageTitle, spreadTitle, volumeTitle
            )
            // Title and icon of every column are returned so either view of a column triggers the
            // same sort.
            val views = arrayOf<View>(
                volumeTitle, volumeIcon, diffTitle, diffIcon,
                spreadTitle, spreadIcon, leverageTitle, leverageIcon
            )
            return Pair(binding, views)
        }
    }
}
