package app.notifications

import androidx.annotation.ColorInt

/** An error to show the user: a [title] and [message] on a [color]; [isPersistent] keeps it until dismissed. */
data class ErrorNotification(
    @ColorInt val color: Int,
    val message: CharSequence?,
    val title: CharSequence?,
    val isPersistent: Boolean
)
