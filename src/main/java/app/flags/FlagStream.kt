package app.flags

import io.reactivex.processors.PublishProcessor

/** The app-wide stream of a flag's changes: each new value is passed on to [updates]' subscribers. */
object FlagStream {
    val updates: PublishProcessor<Boolean> = PublishProcessor.create()
}
