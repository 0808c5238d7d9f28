package repos

/** Selection of a bonus. */
interface BonusSelectionRepository
