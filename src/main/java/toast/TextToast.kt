package toast

import androidx.annotation.ColorInt
import app.toasts.Toast

/** A toast of a [title] over a [text], in [color]; a [isPersistent] toast stays until it is closed. */
data class TextToast(
    @ColorInt val color: Int,
    val text: CharSequence?,
    val title: CharSequence?,
    val isPersistent: Boolean,
) : Toast
