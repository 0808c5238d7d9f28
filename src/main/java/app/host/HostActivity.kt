package app.host

/**
 * An activity that hosts the app's screens and follows the soft keyboard: screens ask it whether
 * the keyboard is open before they hide it.
 */
interface HostActivity {

    /** The soft keyboard as last seen, null while the activity has not measured it yet. */
    val keyboardState: KeyboardState?

    /** The soft keyboard: [isOpen] while it is shown. */
    data class KeyboardState(val isOpen: Boolean)
}
