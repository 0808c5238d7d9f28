package app.promovideo

/** Takes the one result of a shown popup and stops observing it: [popups.OneShotObserver]. */
typealias PopupResultObserver<T> = popups.OneShotObserver<T>
