package com.quavenor.core.util

import android.content.Context

/** Texts of the app in the user's language, from the app's resources. */
class Localizer(val context: Context) {
    fun getString(id: Int, vararg args: Any?): String =
        if (args.isEmpty()) context.getString(id) else context.getString(id, *args)

    /**
     * The text of the server's translation [key] ("front.postal"): the server's saved text
     * ([com.quavenor.core.localization.Localization.texts]), else the app's string resource of that
     * name, dots read as underscores, or the key itself when there is none. With [html] the
     * text's HTML markup is read into plain text.
     */
    fun getString(key: String, html: Boolean): String {
        val id = context.resources.getIdentifier(key.replace('.', '_'), "string", context.packageName)
        val text = com.quavenor.core.localization.Localization.texts[key] ?: if (id == 0) key else context.getString(id)
        return if (html) android.text.Html.fromHtml(text, android.text.Html.FROM_HTML_MODE_COMPACT).toString() else text
    }
}
