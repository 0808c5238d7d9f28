/*
 * Builds a notice of two texts inside the given container and keeps the container's visibility in
 * step with two LiveData streams, a restriction state and a mode flag. Each emission of either
 * stream sets its own field, then update reads both fields to fill the texts and to show or hide
 * the container.
 */
package registrationrestriction

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import restriction.RestrictionState
import restriction.SimpleRestrictionInfo

/**
 * Covers a screen part with the notice of a restriction: the container shows while the state
 * restricts and the mode it applies to is on; a tap runs the state's action.
 */
class RestrictionViewController(private val config: RestrictionConfig) {

    private var state: RestrictionState = RestrictionState.NotRestricted
    private var modeOn = false

    fun bind(fragment: Fragment, container: FrameLayout, restriction: LiveData<*>, mode: LiveData<*>) {
        val notice = LinearLayout(container.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(0, config.topOffset, 0, 0)
        }
        val title = TextView(container.context)
        val subtitle = TextView(container.context)
        notice.addView(title)
        notice.addView(subtitle)
        // Clears earlier children, so binding again replaces the notice instead of stacking a
        // second one.
        container.removeAllViews()
        container.addView(notice)
        // The field is read at tap time, so a tap runs the action of the latest state.
        container.setOnClickListener { state.action() }
        val owner = fragment.viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        (restriction as LiveData<Any?>).observe(owner) {
            // A null value counts as not restricted.
            state = it as RestrictionState? ?: RestrictionState.NotRestricted
            update(container, title, subtitle)
        }
        @Suppress("UNCHECKED_CAST")
        (mode as LiveData<Any?>).observe(owner) {
            // Only a Boolean true turns the mode on; null or any other value turns it off.
            modeOn = it == true
            update(container, title, subtitle)
        }
    }

    private fun update(container: FrameLayout, title: TextView, subtitle: TextView) {
        // Any other info falls back to a default SimpleRestrictionInfo's texts.
        val info = state.info as? SimpleRestrictionInfo ?: SimpleRestrictionInfo()
        title.setText(info.titleRes)
        subtitle.setText(info.subtitleRes)
        // A restricted but hidden state stays GONE even with the mode on.
        container.visibility = if (modeOn && state.isRestricted && !state.isHidden) View.VISIBLE else View.GONE
    }
}
