package com.quavenor.options_onboarding.di

import android.content.Context
import app.evlelio.EvleLioComponentHolder

/** The options onboarding's component. */
interface EvleLioComponent {
    companion object {
        private val instance by lazy { EvleLioComponentHolder() }

        /** The app's one options onboarding component. */
        @JvmStatic
        fun get(context: Context): EvleLioComponent = instance
    }
}
