package app.settings

/**
 * The user's app settings as the feature toggles' providers take them. The first commit names it
 * only in those providers' casts, so it carries no members.
 */
interface SettingsRepository
