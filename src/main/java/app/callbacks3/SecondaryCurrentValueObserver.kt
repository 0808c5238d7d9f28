package app.callbacks3

/** The current-value observer of the loss limit in the account's currency: the same pairing as [PrimaryCurrentValueObserver]. */
typealias SecondaryCurrentValueObserver = PrimaryCurrentValueObserver
