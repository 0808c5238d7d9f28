package app.transition

import androidx.transition.Transition
import androidx.transition.TransitionValues

/** A transition known by [name]; it captures each target view's visibility under that name. */
abstract class NamedTransition(private val name: String) : Transition() {

    override fun getName(): String = name

    override fun captureStartValues(transitionValues: TransitionValues) = capture(transitionValues)

    override fun captureEndValues(transitionValues: TransitionValues) = capture(transitionValues)

    private fun capture(values: TransitionValues) {
        values.view?.let { values.values["$name:visibility"] = it.visibility }
    }
}
