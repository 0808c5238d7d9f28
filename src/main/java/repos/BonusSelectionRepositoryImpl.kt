package repos

/** Selection of a bonus; one per app component. */
class BonusSelectionRepositoryImpl : BonusSelectionRepository
