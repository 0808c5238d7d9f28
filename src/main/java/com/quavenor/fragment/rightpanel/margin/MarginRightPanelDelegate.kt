package com.quavenor.fragment.rightpanel.margin

import android.widget.TextView
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.InstrumentFragment
import databinding.MarginExpirationBlockBinding

/**
 * The margin right panel ([panel]) as the dispatch callbacks write to it: the time left to the
 * expiration goes both in its expiration block (while the panel is expanded) and in its details
 * block (while it is collapsed).
 */
class MarginRightPanelDelegate(override val panel: MarginRightPanel) : InstrumentFragment.PanelFragmentHost {

    /** The asset the panel was made for on the instrument screen; null when made from a [panel] alone. */
    var asset: Asset? = null
        private set

    /**
     * The margin panel of [asset] on the instrument screen [fragment]: the screen's margin panel
     * fragment when it holds one, else a new one.
     */
    constructor(fragment: InstrumentFragment, asset: Asset) : this(
        fragment.childFragmentManager.fragments.filterIsInstance<MarginRightPanel>().firstOrNull() ?: MarginRightPanel()
    ) {
        this.asset = asset
    }

    fun binding(): Layouts = Layouts(
        Block(panel.binding.expirationBlock),
        Block(panel.binding.detailsBlock),
    )

    class Layouts(val expandedLayout: Block, val collapsedLayout: Block)

    /** The views of the [panel]. */
    fun getBinding(): databinding.MarginRightPanelBinding = panel.getBinding()

    /** One block of the panel: its label of the time to the expiration ([durationText]). */
    class Block(binding: MarginExpirationBlockBinding) {
        val durationText: TextView = binding.expirationLabel
    }
}
