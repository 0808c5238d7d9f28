package screenlifecycle

/** Told when a screen is opened and when it is closed. */
interface ScreenLifecycleUseCase {
    fun onScreenOpened()

    fun onScreenClosed()
}
