package failedbonusdi

/** The failed bonus screen's component as the screen reads it: the one [FailedBonusComponentBuilder] fills in. */
typealias FailedBonusComponentImpl = FailedBonusComponentBuilder
