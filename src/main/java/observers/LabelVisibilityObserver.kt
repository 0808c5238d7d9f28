package observers

import visibility.LabelVisibilityListener

/** Hands each visibility of a label to [listener]; [kind] tags the call site. */
class LabelVisibilityObserver(val listener: LabelVisibilityListener, val kind: Int) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        listener.onVisibilityChanged(visible == true)
    }
}
