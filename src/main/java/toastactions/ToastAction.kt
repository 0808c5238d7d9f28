package toastactions

/** What a toast does when it is acted on. */
fun interface ToastAction {
    fun invoke()
}
