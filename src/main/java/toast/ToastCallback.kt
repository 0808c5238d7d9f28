package toast

/** Told once a toast has been taken off the screen. */
interface ToastCallback {
    fun onDismissed()
}
