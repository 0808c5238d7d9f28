package anchor

import android.graphics.Rect
import android.view.View
import app.lambda.bounds
import com.quavenor.core.ui.widget.dialogcontent.DialogContentLayout

/** Keeps a dialog frame's anchor on the bottom edge of a view while that view is laid out again. */
object LayoutAnchorHelper {

    /** Moves the bottom of [layout]'s anchor to the laid-out view's bottom; the other edges stay. */
    class LayoutChangeListener(val layout: DialogContentLayout) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            val anchor = layout.anchor
            layout.anchor = Rect(anchor.left, anchor.top, anchor.right, view.bounds().bottom)
        }
    }

    /** Stops [listener] following [view] once the view leaves its window. */
    class AttachStateListener(val view: View, val listener: View.OnLayoutChangeListener) :
        View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}

        override fun onViewDetachedFromWindow(v: View) {
            view.removeOnLayoutChangeListener(listener)
            view.removeOnAttachStateChangeListener(this)
        }
    }
}
