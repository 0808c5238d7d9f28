package badges

/** The badges shown on the app's menus and tabs. */
interface BadgeRepository
