package app.deposit.navigation

/** The navigation a deposit screen's model asks its fragment for. */
interface NavigationEvents {
    /** Go back to the screen before. */
    fun popBack()
}
