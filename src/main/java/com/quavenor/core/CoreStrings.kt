package com.quavenor.core

/** The app's strings by resource id, formatted with their arguments when any are given. */
object CoreStrings {
    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = CoreServices.getString(id, *args)

    @JvmStatic
    fun string(id: Int, vararg args: Any?): String = CoreServices.getString(id, *args)

    @JvmStatic
    fun getFormattedString(id: Int, vararg args: Any?): String = CoreServices.getString(id, *args)
}
