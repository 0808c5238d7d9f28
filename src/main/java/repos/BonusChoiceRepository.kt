package repos

/** Choice of a bonus. */
interface BonusChoiceRepository
