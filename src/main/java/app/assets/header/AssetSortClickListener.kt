/*
 * Routes taps on sort-header views to the assets view model: each debounced click is matched by
 * view id to one sort type, and an id outside the four pairs does nothing.
 */
package app.assets.header

import android.view.View
import com.quavenor.asset.model.sort.AssetSortType
import com.quavenor.assets.horizontal.AssetsViewModel
import app.lambda.DebouncedClickListener

class AssetSortClickListener private constructor(delay: Long, private val model: AssetsViewModel) : DebouncedClickListener(delay) {
    /**
     * Fixes the debounce delay at 250, handed to DebouncedClickListener.
     */
    constructor(model: AssetsViewModel) : this(250L, model)

    override fun onDebouncedClick(v: View) {
        // Title and arrow ids of each header column.
        when (v.id) {
            2131430962, 2131430954 -> model.onSortClick(AssetSortType.BY_DIFF_1D)
            2131430964, 2131430956 -> model.onSortClick(AssetSortType.BY_LEVERAGE)
            2131430968, 2131430960 -> model.onSortClick(AssetSortType.BY_SPREAD)
            2131430969, 2131430961 -> model.onSortClick(AssetSortType.BY_VOLUME)
        }
    }
}
