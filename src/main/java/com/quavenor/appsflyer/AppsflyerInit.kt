package com.quavenor.appsflyer

import io.reactivex.subjects.BehaviorSubject

/**
 * Whether the attribution SDK's start worked: [initialized] gets true once its answer came and
 * false when the start failed.
 */
object AppsflyerInit {
    const val TAG = "AppsflyerInit"

    @JvmField
    val initialized: BehaviorSubject<Boolean> = BehaviorSubject.create()

    /** The same subject as [initialized]. */
    @JvmStatic
    val successSubject: BehaviorSubject<Boolean>
        get() = initialized
}
