package com.quavenor.core.rx

import io.reactivex.disposables.Disposable

/**
 * Receives subscriptions and takes over the job of disposing them.
 */
interface DisposableRegistry {

    fun addDisposable(disposable: Disposable)

    /** Hands this subscription over to the registry, and gives it back. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("addDisposableAndGet")
    fun Disposable.addDisposable(): Disposable {
        addDisposable(this)
        return this
    }
}
