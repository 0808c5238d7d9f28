package assetinfo

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of an asset's header row ([AssetInfoBinding]): the callbacks of the KYC screens set its
 * icon, name and type from the asset, and its subtitle line through [subtitleView].
 */
class AssetInfoViewHolder(val binding: AssetInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    val subtitleView: TextView get() = binding.subtitleView
}
