package controls

/** Performs a click with two switches given by the caller. */
interface ClickAction {
    fun perform(first: Boolean, second: Boolean)
}
