package com.quavenor.dialog.trailingoption.di

import android.content.Context

/**
 * The trailing option screens' component. What [get] returns also serves as the screens'
 * [db.TrailingOptionDependencies].
 */
interface TrailingOptionComponent {

    companion object {
        /** The component for the screens shown in [context]; each call makes a new one over the app's services. */
        @JvmStatic
        fun get(context: Context): TrailingOptionComponent = TrailingOptionComponentImpl(context.applicationContext)
    }
}
