package com.quavenor.fragment.rightpanel.margin

import android.widget.TextView
import databinding.MarginExpirationBlockBinding

/**
 * The margin right panel ([panel]) as the dispatch callbacks write to it: the time left to the
 * expiration goes both in its expiration block (while the panel is expanded) and in its details
 * block (while it is collapsed).
 */
class MarginRightPanelDelegate(val panel: MarginRightPanel) {

    fun binding(): Layouts = Layouts(
        Block(panel.binding.expirationBlock),
        Block(panel.binding.detailsBlock),
    )

    class Layouts(val expandedLayout: Block, val collapsedLayout: Block)

    /** One block of the panel: its label of the time to the expiration ([durationText]). */
    class Block(binding: MarginExpirationBlockBinding) {
        val durationText: TextView = binding.expirationLabel
    }
}
