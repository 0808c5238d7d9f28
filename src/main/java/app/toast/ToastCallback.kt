package app.toast

/** Told what happened to a toast: event 1 when it ended as shown, 0 when it was dismissed early. */
interface ToastCallback {
    fun onToastEvent(event: Int)
}
