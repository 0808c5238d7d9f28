// Stand-in for androidx.constraintlayout.motion.widget.ViewTransition (ConstraintLayout motion), written
// from the app's calls. There is no motion layout here: a view transition ends at once.
package androidx.constraintlayout.motion.widget

import android.view.View

class ViewTransition {
    companion object {
        /** Ends the transition on [views]: they keep the state they already have. */
        @JvmStatic
        fun a(transition: ViewTransition, views: Array<View>) {
        }
    }
}
