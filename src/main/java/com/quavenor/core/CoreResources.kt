package com.quavenor.core

/** The app's resources for code that has no context of its own. */
object CoreResources {

    /** The string resource [id], formatted with [args] when there are any. */
    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = CoreApp.getString(id, *args)

    /** The string resource [id]; the same as [getString]. */
    @JvmStatic
    fun string(id: Int): String = CoreApp.getString(id)
}
