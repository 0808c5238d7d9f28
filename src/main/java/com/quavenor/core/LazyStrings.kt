package com.quavenor.core

import android.content.Context

/** Makes the texts of [LazyString]s with a context's resources. */
object LazyStrings {
    /** The text of [text], made with [context]'s resources. */
    @JvmStatic
    fun resolve(text: LazyString, context: Context): CharSequence = text.resolve(context.resources)
}
