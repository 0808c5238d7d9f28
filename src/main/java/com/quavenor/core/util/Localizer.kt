package com.quavenor.core.util

import android.content.Context

/** Texts of the app in the user's language, from the app's resources. */
class Localizer(val context: Context) {
    fun getString(id: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)
}
