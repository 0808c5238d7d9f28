/*
 * Observer with two modes chosen by kind. Kind 0 reacts to search visibility by swapping the tools
 * container between the search binding and the pager binding, animating the swap and moving the
 * keyboard. Any other kind takes an index into an AlertRepeat array and stores that entry as the
 * price alert's selected repeat.
 */
package app.zenmerio.ui

import androidx.lifecycle.Observer
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.bindings.IndicatorsSearchBinding
import app.bindings.ToolsContainerBinding
import app.bindings.ToolsPagerBinding
import app.lambda.FragmentUtils
import com.quavenor.zenmerio.tools.ToolsFragment
import com.quavenor.zenmerio.tools.delegate.ToolsDelegateHost
import com.quavenor.core.util.KeyboardUtils
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.fragment.rightpanel.data.AlertRepeat

class ToolsObserver(val kind: Int, val target: Any, val extra: Any) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> {
                (t as Boolean?)?.let { isVisible ->
                    (target as ToolsDelegateHost).run {
                        val container = (getBinding() as ToolsContainerBinding).container
                        // This code keeps at most one child in the container, so child 0 is the
                        // screen now shown.
                        val currentChild = container.getChildAt(0)
                        val newBinding = if (isVisible) search.value as IndicatorsSearchBinding else tabs.value as ToolsPagerBinding
                        val newChild = newBinding.root
                        // Does nothing when the wanted screen is already shown, so a repeated
                        // value causes no re-add or keyboard change.
                        if (currentChild != newChild) {
                            // On the first add the container is empty, so there is no transition
                            // and nothing to remove.
                            currentChild?.run {
                                TransitionManager.beginDelayedTransition(container, transitions.value as Transition)
                                container.removeAllViews()
                            }
                            container.addView(newChild)
                            if (isVisible) {
                                (search.value as IndicatorsSearchBinding).searchField.run {
                                    requestFocus()
                                    KeyboardUtils.showKeyboard(this)
                                }
                            } else {
                                // Leaving search hides the keyboard through the fragment's
                                // activity.
                                KeyboardUtils.hideKeyboard(FragmentUtils.requireActivity(extra as ToolsFragment))
                            }
                        }
                    }
                }
            }
            else -> {
                // A null index returns early, and getOrNull ignores an out-of-range one, e.g.
                // index 5 on a three-entry array changes nothing.
                val index = t as Int?
                @Suppress("UNCHECKED_CAST")
                (target as Array<AlertRepeat>).getOrNull(index ?: return)?.let { ps ->

                    (extra as PriceAlertViewModel).run {
                        selectedRepeat.value = ps
                    }
                }
            }
        }
    }
}
