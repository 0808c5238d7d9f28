package repositories

/** The server's configuration of the app. */
interface ConfigurationRepository
