package performui

import android.view.View

/** Removes [listener] from [view] when the view leaves the window, so it does not outlive the view. */
class FaqListenerDetacher(
    private val view: View,
    private val listener: View.OnLayoutChangeListener,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnLayoutChangeListener(listener)
    }
}
