package com.quavenor.deposit.dark.perform

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

/** Keeps whether the user ticked the deposit terms box, and emits it: false until the first tick. */
class TermsRepository {
    private val checked = BehaviorProcessor.createDefault(false)

    fun observe(): Flowable<Boolean> = checked

    fun save(isChecked: Boolean) = checked.onNext(isChecked)
}
