package com.quavenor.core

import android.content.Context

/** The running application's context, for code that has none at hand. */
object AppContext {
    @JvmStatic
    fun get(): Context = CoreServices.appContext()
}
