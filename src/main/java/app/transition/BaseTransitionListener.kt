/*
 * Transition listener base that makes the cancel, pause, resume and start callbacks final no-ops,
 * leaving subclasses to implement only onTransitionEnd.
 */
package app.transition

import androidx.transition.Transition

abstract class BaseTransitionListener : Transition.TransitionListener {
    final override fun onTransitionCancel(transition: Transition) = Unit

    final override fun onTransitionPause(transition: Transition) = Unit

    final override fun onTransitionResume(transition: Transition) = Unit

    final override fun onTransitionStart(transition: Transition) = Unit
}
