package app.popups

/** The app-wide popup queue under the name the connection callbacks use. */
typealias PopupQueue = popups.PopupQueue
