package toast

/**
 * A toast a view model asks its screen to show: the string resource [textRes] and the toast's
 * [duration] (Toast.LENGTH_SHORT = 0, Toast.LENGTH_LONG = 1).
 */
data class ToastMessage(val textRes: Int, val duration: Int)
