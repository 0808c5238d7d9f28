package navigation

/** The app's navigation configuration. */
interface AppConfig
