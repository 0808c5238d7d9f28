/*
 * Removes a view from its parent group's overlay once the animation it listens to ends.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

class OverlayRemovalListener(val group: ViewGroup, val view: View) :
  AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    group.overlay.remove(view)
  }
}
