package app.popups

/** The observer that follows a popup's result once, under the name these callers import. */
typealias PopupLiveDataObserver<T> = app.popup.PopupLiveDataObserver<T>
