package com.quavenor.core.rx

import io.reactivex.disposables.Disposable

/** Something that keeps subscriptions and ends them when it is itself disposed. */
interface DisposableHolder {
    /** Hands this subscription to the holder, which ends it when the holder is disposed. */
    fun Disposable.autoDispose()
}
