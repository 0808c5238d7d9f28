package repositories

/** The app's base configuration. */
interface BaseConfigs
