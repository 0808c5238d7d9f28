package com.quavenor.fragment.leftpanel

import android.view.View

/**
 * Shows the notification dot [dot] of a menu entry, and pulses it while it is [animate]d active.
 */
class DotAnimationController(private val dot: View) {

    /** Pulses the dot while [active]; otherwise it rests at its normal size. */
    fun animate(active: Boolean) {
        dot.animate().cancel()
        if (active) {
            dot.animate().scaleX(PULSE_SCALE).scaleY(PULSE_SCALE).setDuration(PULSE_MILLIS)
                .withEndAction { dot.animate().scaleX(1f).scaleY(1f).setDuration(PULSE_MILLIS).start() }
                .start()
        } else {
            dot.scaleX = 1f
            dot.scaleY = 1f
        }
    }

    fun setVisible(visible: Boolean) {
        dot.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) animate(false)
    }

    companion object {
        private const val PULSE_SCALE = 1.3f
        private const val PULSE_MILLIS = 300L

        /** Shows or hides [controller]'s dot as [state] says, pulsing it while active. */
        @JvmStatic
        fun applyBadgeState(controller: DotAnimationController, state: com.quavenor.portfolio.hor.BadgeState) {
            controller.setVisible(state.visible)
            if (state.visible) controller.animate(state.active)
        }
    }
}
