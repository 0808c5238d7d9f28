package notifications

/** The app's notifications. */
interface NotificationCenter
