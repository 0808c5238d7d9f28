package speed

/** Measures how long the app's screens take to show; the menu is handed one. */
interface AppSpeedAnalytics
