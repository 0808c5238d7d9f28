package app.resources

import android.content.Context

/** Gives the texts and other resources of [context] to code that is not a view. */
open class Resourcer(val context: Context) {
    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)
}
