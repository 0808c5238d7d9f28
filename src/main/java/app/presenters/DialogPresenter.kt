package app.presenters

/** A dialog run by a presenter: its [navigator] closes it and its [callbacks] hear that it closed. */
interface DialogPresenter {
    val navigator: Navigator
    val callbacks: Callbacks

    fun interface Navigator {
        fun close()
    }

    fun interface Callbacks {
        fun onClosed()
    }
}
