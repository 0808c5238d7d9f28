/*
 * Holds one popular-asset row. Assigning bound redraws the row through the kind 0
 * PopularAssetCallback, and a click on the container runs the kind 0 PopularAssetClickListener,
 * which reads callback and bound from this holder.
 */
package app.milalor

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PopularAssetBinding
import app.delegate.boundProperty
import com.quavenor.core.ui.pressScale
import com.quavenor.fragment.tradingtoday.MilaLorFragment

class PopularAssetViewHolder(
    val callback: MilaLorFragment,
    binding: PopularAssetBinding
) : RecyclerView.ViewHolder(binding.root) {

    var bound: PopularAssetItem by boundProperty(PopularAssetCallback(binding, binding))

    init {
        binding.container.run {
            setOnClickListener(PopularAssetClickListener(this@PopularAssetViewHolder, 0))
            pressScale(0.5f, 0.95f)
        }
    }
}
