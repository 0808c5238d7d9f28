package app.popups

/** The observer of a popup's completion ([popups.PopupObserver]), under the name these callers import. */
typealias PopupObserver<T> = popups.PopupObserver<T>
