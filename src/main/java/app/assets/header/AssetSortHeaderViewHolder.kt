/*
 * Header row holder that sorts the asset list by name. It inflates sort_header into the parent
 * without attaching it and wires the name label and icon to one SortHeaderClickListener. When a
 * sorting is applied, it sets the icon's arrow.
 */
package app.assets.header

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionSet
import app.lambda.ViewUtils
import com.quavenor.R
import com.quavenor.asset.model.AssetSorting
import com.quavenor.asset.model.sort.AssetSortType
import com.quavenor.assets.horizontal.AssetsViewModel
import databinding.SortHeaderBinding

class AssetSortHeaderViewHolder(
    parent: ViewGroup,
    valueReversePosition: Int,
    transition: TransitionSet,
    viewModel: AssetsViewModel
) : AssetSortHolder(valueReversePosition, ViewUtils.getLayoutInflater(parent).inflate(R.layout.sort_header, parent, false)) {

    private val binding = SortHeaderBinding.bind(itemView)

    init {
        // The width is set from valueReversePosition before any click wiring.
        ViewUtils.setWidth(valueReversePosition, itemView)
        val listener = SortHeaderClickListener(viewModel)

        arrayOf<View>(binding.assetNameLabel, binding.assetNameIcon).forEach {
            it.setOnClickListener(listener)
        }
    }

    override fun applySorting(sorting: AssetSorting) {
        // The icon is marked selected on every call, and its rotation comes from the sorting's
        // value for BY_NAME.
        binding.assetNameIcon.isSelected = true
        binding.assetNameIcon.rotation = sorting.rotationOf(AssetSortType.BY_NAME)
    }
}
