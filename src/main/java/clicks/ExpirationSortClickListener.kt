package clicks

import android.view.View
import app.lambda.DebouncedClickListener
import com.quavenor.R
import com.quavenor.asset.model.sort.AssetSortType
import com.quavenor.assets.horizontal.AssetsViewModel

/**
 * Sorts the list of assets with an expiration by the column whose title or arrow is clicked; the
 * expiration column also opens the menu of the expirations to list the assets for.
 */
class ExpirationSortClickListener(private val model: AssetsViewModel) : DebouncedClickListener(250L) {
    override fun onDebouncedClick(v: View) {
        when (v.id) {
            R.id.name_title, R.id.name_icon -> model.onSortClick(AssetSortType.BY_NAME)
            R.id.diff_title, R.id.diff_icon -> model.onSortClick(AssetSortType.BY_DIFF_1D)
            R.id.expiration_title, R.id.expiration_icon -> {
                model.onSortClick(AssetSortType.BY_EXPIRATION)
                model.openExpirationMenu()
            }
        }
    }
}
