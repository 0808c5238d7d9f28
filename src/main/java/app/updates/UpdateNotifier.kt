package app.updates

import io.reactivex.processors.PublishProcessor

/** Tells its listeners that an update is available: each true on [updates] is one. */
class UpdateNotifier {
    val updates: PublishProcessor<Boolean> = PublishProcessor.create()
}
