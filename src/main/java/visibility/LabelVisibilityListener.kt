package visibility

/** Keeps whether a label shows, as last told ([isVisible]); [kind] names the label. */
class LabelVisibilityListener(val kind: Int) {
    var isVisible: Boolean = false
        private set

    fun onVisibilityChanged(visible: Boolean) {
        isVisible = visible
    }
}
