package com.quavenor.core

import android.content.Context

/** The app's context ([CoreServices.appContext]). */
fun appContext(): Context = CoreServices.appContext()

/** The string resource [id], its placeholders filled with [args]. */
fun getString(id: Int, vararg args: Any?): String = CoreServices.getString(id, *args)

/** The string resource [id] with its placeholders filled with [args]. */
fun getFormattedString(id: Int, vararg args: Any?): String = CoreServices.getFormattedString(id, *args)

/** Makes the texts of [LazyString]s. */
object Strings {
    /** The text of [text] with the resources of [context]; null when there is no text. */
    @JvmStatic
    fun resolve(text: LazyString?, context: Context): CharSequence? = text?.resolve(context.resources)
}
