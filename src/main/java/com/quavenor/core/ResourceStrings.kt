package com.quavenor.core

/** The app's string resources, read with the app's context. */
object ResourceStrings {

    @JvmStatic
    fun getString(id: Int): String = CoreServices.getString(id)

    /** The string [id] with [args] put in its placeholders. */
    @JvmStatic
    fun format(id: Int, vararg args: Any?): String = CoreServices.getString(id, *args)
}
