package app.dialogs

/** Told how a dialog or toast ended: a result code such as 1 (done) or 0 (dismissed). */
interface DialogResultListener {
    fun onResult(i: Int)
}
