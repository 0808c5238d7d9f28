package com.quavenor.hor

import com.quavenor.core.CoreServices

/** Hands errors that a screen caught on to the app's error reporter. */
class ExceptionEventPoster private constructor() {

    fun post(error: Throwable) {
        CoreServices.component().errorReporter().report(error)
    }

    companion object {
        private val poster = ExceptionEventPoster()

        @JvmStatic
        fun instance(): ExceptionEventPoster = poster
    }
}
