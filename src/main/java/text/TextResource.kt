package text

import android.content.Context

/** A text that is read from the app's resources when it is shown. */
interface TextResource {
    fun getText(context: Context): CharSequence
}
