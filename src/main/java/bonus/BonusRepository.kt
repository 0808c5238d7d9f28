package bonus

/** The user's bonuses under the name the app component returns them by. */
typealias BonusRepository = repos.BonusRepository
