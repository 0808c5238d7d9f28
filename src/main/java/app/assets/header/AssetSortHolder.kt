/*
 * Base for the sort-header holders: each exposes its root view and implements applySorting, while
 * rotationOf turns a type's ascending flag into its arrow angle.
 */
package app.assets.header

import android.view.View
import com.quavenor.asset.model.AssetSorting
import com.quavenor.asset.model.sort.AssetSortType

abstract class AssetSortHolder(position: Int, val view: View) {
    abstract fun applySorting(sorting: AssetSorting)

    companion object {
        // Arrow rotation of a column header: 0 or 180 degrees.
        @JvmStatic
        fun rotationOf(sorting: AssetSorting, type: AssetSortType): Float {
            return if (sorting.isAscending(type)) {
                0.0f
            } else {
                180.0f
            }
        }
    }
}
