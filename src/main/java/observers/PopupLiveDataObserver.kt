package observers

import android.view.View
import androidx.lifecycle.Observer
import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.closed.ClosedAssetViewHolder
import com.quavenor.instrument.closed.ClosedViewModel

/**
 * Shows each state of the closed-asset card in [holder] (shown in [host]): the asset's name as its
 * title and, when known, the phase its market is in as its subtitle; the card's dialog shows the
 * same. [kind] tags the call site.
 */
class PopupLiveDataObserver(
    @JvmField val kind: Int,
    @JvmField val holder: ClosedAssetViewHolder,
    @JvmField val host: InstrumentFragment,
) : Observer<ClosedViewModel.State> {

    override fun onChanged(value: ClosedViewModel.State) {
        val phase = when (value) {
            is ClosedViewModel.AssetState -> value.phase
            is ClosedViewModel.AssetPhaseState -> value.phase
        }
        holder.assetPhase = phase
        holder.title = value.asset.name
        holder.subtitle = phase?.serverValue?.takeIf { it.isNotEmpty() }
        holder.binding?.let { binding ->
            binding.titleView.text = holder.title
            binding.subtitleView.text = holder.subtitle
            binding.subtitleView.visibility = if (holder.subtitle == null) View.GONE else View.VISIBLE
        }
    }
}
