package com.quavenor.core

import android.content.Context

/** Turns a [LazyString] into its text with a context's resources; null for no string. */
object LazyStringResolver {
    @JvmStatic fun resolve(text: LazyString?, context: Context): CharSequence? = text?.resolve(context.resources)
}
