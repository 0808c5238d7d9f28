package subscriptions

/** A subscription that can be ended: RxJava's own. */
typealias Disposable = io.reactivex.disposables.Disposable
