package badges

/** The badges shown on the app's screens (the "powered by" badge). */
interface BadgeSource
