package app.callbacks3

import com.quavenor.core.CoreServices

/** The app's string [id] in the user's language, [args] put in its placeholders. */
fun getString(id: Int, vararg args: Any?): String =
    if (args.isEmpty()) CoreServices.getContext().getString(id) else CoreServices.getContext().getString(id, *args)
