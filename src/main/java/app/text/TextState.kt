package app.text

import android.content.res.Resources

/**
 * A text of a panel and how its views show it: [formatter] makes the text from the app's
 * resources, [visibility] is View.VISIBLE, INVISIBLE or GONE.
 */
interface TextState {
    val formatter: Formatter

    val visibility: Int

    /** Makes a text from the app's resources. */
    fun interface Formatter {
        fun format(resources: Resources): CharSequence
    }
}
