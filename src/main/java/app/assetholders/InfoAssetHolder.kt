package app.assetholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.assetitems.AssetListEntry
import com.quavenor.asset_info.main.InfoAssetMainFragment

/** A row of the asset list on the asset info page of [fragment]; it keeps the entry bound last. */
class InfoAssetHolder(itemView: View, val fragment: InfoAssetMainFragment) : RecyclerView.ViewHolder(itemView) {

    private var item: AssetListEntry? = null

    fun bind(item: AssetListEntry) {
        this.item = item
    }

    /** The entry bound last; null before the first bind. */
    fun boundItem(): AssetListEntry? = item
}
