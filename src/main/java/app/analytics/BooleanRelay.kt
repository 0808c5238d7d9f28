package app.analytics

import io.reactivex.subjects.BehaviorSubject

/** Passes a flag on to its subscribers through [subject]; the latest value is kept for new ones. */
class BooleanRelay {
    val subject: BehaviorSubject<Boolean> = BehaviorSubject.create()
}
