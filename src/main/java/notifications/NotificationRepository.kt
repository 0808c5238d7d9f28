package notifications

/** The user's notifications; one per app component. */
class NotificationRepository
