package app.callbacks3

/** The input observer of the loss limit in the account's currency: the same pairing as [PrimaryInputObserver]. */
typealias SecondaryInputObserver = PrimaryInputObserver
