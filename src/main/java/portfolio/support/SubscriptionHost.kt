/*
 * Base class whose subclasses collect disposables in one shared CompositeDisposable through
 * addSubscription.
 */
package portfolio.support

abstract class SubscriptionHost {
    val subscriptions = io.reactivex.disposables.CompositeDisposable()

    fun io.reactivex.disposables.Disposable.addSubscription() {
        subscriptions.add(this)
    }
}
