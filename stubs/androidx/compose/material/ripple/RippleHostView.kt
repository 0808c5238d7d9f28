// Stand-in for Compose Material's Android ripple host view (androidx.compose.material:material-ripple
// on Android): the desktop jars have no such class. Only the shrunk build's static callback `a` is called.
package androidx.compose.material.ripple

import android.content.Context
import android.view.View

/** A view that draws no ripple; its posted "reset ripple" callback clears the pressed state. */
class RippleHostView(context: Context) : View(context) {

    companion object {
        /** The posted callback that ends a ripple. */
        @JvmStatic
        fun a(view: RippleHostView) {
            view.isPressed = false
        }
    }
}
