package app.assets.header

import android.view.View

/** The header's root view, under the name that list rows give it. */
val AssetSortHolder.itemView: View
    get() = view
