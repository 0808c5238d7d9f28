package app.popup

/** The popup manager as the screens that show popups hold it. */
typealias ContextLifecycleHandler = PopupRepository
