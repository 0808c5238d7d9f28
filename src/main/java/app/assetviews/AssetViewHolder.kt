package app.assetviews

import androidx.recyclerview.widget.RecyclerView

/** The holder of an asset's row ([AssetViewBinding]): AssetViewBinder sets its icon, name and type from the asset. */
class AssetViewHolder(val binding: AssetViewBinding) : RecyclerView.ViewHolder(binding.root)
