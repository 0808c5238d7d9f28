package observers

import translation.LabelTranslationListener

/** Hands each shift of a label to [listener]; [kind] tags the call site. */
class LabelTranslationObserver(val listener: LabelTranslationListener, val kind: Int) : (Float?) -> Unit {
    override fun invoke(translation: Float?) {
        listener.onTranslationChanged(translation ?: 0f)
    }
}
