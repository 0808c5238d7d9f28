package notificationitems

import com.quavenor.notifications.Type

/**
 * A row of the notification settings: its [type], [title] and [description] (string ids; 0 for
 * no description), whether it has a switch ([hasSwitch]) and whether that is on ([isChecked]).
 */
data class NotificationSettingItem(
    val type: Type,
    val title: Int,
    val description: Int,
    val hasSwitch: Boolean,
    val isChecked: Boolean,
)
