package deposit.warning

import android.view.View

/** Takes [layoutListener] off [view] once the view leaves the window, then stops listening itself. */
class RemoveLayoutListenerOnDetach(
    private val view: View,
    private val layoutListener: View.OnLayoutChangeListener,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnLayoutChangeListener(layoutListener)
        view.removeOnAttachStateChangeListener(this)
    }
}
