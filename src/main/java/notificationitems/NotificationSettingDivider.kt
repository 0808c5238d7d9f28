package notificationitems

/** The line between groups of rows in the notification settings. */
class NotificationSettingDivider
