package screens

/** Controls a screen; its [refresher] loads the screen's content again. */
interface ScreenController {
    val refresher: Refresher

    /** Loads a screen's content again. */
    interface Refresher {
        fun refresh()
    }
}
