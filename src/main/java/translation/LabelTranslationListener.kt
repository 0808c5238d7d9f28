package translation

/** Keeps how far a label is shifted, in pixels, as last told ([translation]); [kind] names the label. */
class LabelTranslationListener(val kind: Int) {
    var translation: Float = 0f
        private set

    fun onTranslationChanged(value: Float) {
        translation = value
    }
}
