package app.di

import android.content.Context
import app.resources.Resourcer

/** The resources of the screen whose [context] it is given: its texts and formatted texts. */
class PhoneNavigatorModule(context: Context) : Resourcer(context), ResourceProvider {
    /** The text [id] with [args] put into its placeholders. */
    fun getFormattedString(id: Int, vararg args: Any?): String = context.getString(id, *args)
}
