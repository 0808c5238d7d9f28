/*
 * Shows a three-column sort header (name, 1-day difference, expiration) for the assets list and
 * reflects the current sorting. The secondary constructor calls inflate, which returns the binding
 * plus the six clickable title and icon views. The init block then positions the root and attaches
 * one shared ExpirationSortClickListener to all six. The owner calls applySorting with each new
 * AssetSorting to select one column and set every column's arrow.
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
import clicks.ExpirationSortClickListener
import databinding.AssetSortExpirationBinding

class AssetSortExpirationHolder private constructor(
    inflated: Pair<AssetSortExpirationBinding, Array<View>>,
    position: Int,
    model: AssetsViewModel
) : AssetSortHolder(position, inflated.first.root) {
    val binding: AssetSortExpirationBinding = inflated.first

    constructor(parent: ViewGroup, position: Int, sharedElementTransitionSet: TransitionSet, model: AssetsViewModel) :
        this(inflate(parent), position, model)

    init {
        ViewUtils.applyPosition(position, binding.root)
        val clickListener = ExpirationSortClickListener(model)
        for (item in inflated.second) {
            item.setOnClickListener(clickListener)
        }
    }

    override fun applySorting(sorting: AssetSorting) {
        // Exactly one of the three views is selected per call; any sort type other than BY_DIFF_1D
        // and BY_EXPIRATION, BY_NAME included, falls to tvName.
        when (sorting.sortType()) {
            AssetSortType.BY_DIFF_1D -> {
                binding.tvName.isSelected = false
                binding.ivActiveTrend.isSelected = true
                binding.tvExpiration.isSelected = false
            }
            AssetSortType.BY_EXPIRATION -> {
                binding.tvName.isSelected = false
                binding.ivActiveTrend.isSelected = false
                binding.tvExpiration.isSelected = true
            }
            else -> {
                binding.tvName.isSelected = true
                binding.ivActiveTrend.isSelected = false
                binding.tvExpiration.isSelected = false
            }
        }
        // Rotation is set for all three columns regardless of which is selected, so an unselected
        // column still shows whatever isAscending reports for its own type; e.g.
        // isAscending(BY_NAME) false turns tvName 180 degrees.
        binding.tvName.rotation = rotationOf(sorting, AssetSortType.BY_NAME)
        binding.ivActiveTrend.rotation = rotationOf(sorting, AssetSortType.BY_DIFF_1D)
        binding.tvExpiration.rotation = rotationOf(sorting, AssetSortType.BY_EXPIRATION)
    }

    companion object {
        // Binds the header views by id and returns the binding with the clickable views
        // (title and arrow of each column).
        private fun inflate(parent: ViewGroup): Pair<AssetSortExpirationBinding, Array<View>> {
            // Inflated with attachToRoot false, so parent only supplies layout params and the view
            // is not added to it here.
            val view = ViewUtils.layoutInflater(parent).inflate(2131624027, parent, false)
            fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // These three LinearLayouts are only checked for presence; the results are discarded
            // and are not part of the binding.
            ViewBindings.findChildViewById<LinearLayout>(view, 2131428279) ?: missing(2131428279)
            ViewBindings.findChildViewById<LinearLayout>(view, 2131428280) ?: missing(2131428280)
            ViewBindings.findChildViewById<LinearLayout>(view, 2131428281) ?: missing(2131428281)
            // The layout's root must be a LinearLayout, else this cast throws ClassCastException.
            val layout = view as LinearLayout
            val diffIcon = ViewBindings.findChildViewById<ImageView>(view, 2131430954) ?: missing(2131430954)
            val expirationIcon = ViewBindings.findChildViewById<ImageView>(view, 2131430955) ?: missing(2131430955)
            val nameIcon = ViewBindings.findChildViewById<ImageView>(view, 2131430957) ?: missing(2131430957)
            val diffTitle = ViewBindings.findChildViewById<TextView>(view, 2131430962) ?: missing(2131430962)
            val expirationTitle = ViewBindings.findChildViewById<TextView>(view, 2131430963) ?: missing(2131430963)
            val nameTitle = ViewBindings.findChildViewById<TextView>(view, 2131430965) ?: missing(2131430965)
            val binding = AssetSortExpirationBinding(
                layout, diffIcon, expirationIcon, nameIcon, diffTitle, expirationTitle, nameTitle
            )
            // Both the title and the icon of each column are listed, so a tap on either reaches
            // the shared listener.
            val views = arrayOf<View>(nameTitle, nameIcon, diffTitle, diffIcon, expirationTitle, expirationIcon)
            return Pair(binding, views)
        }
    }
}
