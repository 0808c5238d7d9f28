package usersettings

/** The user's settings. */
interface UserSettingsRepository
