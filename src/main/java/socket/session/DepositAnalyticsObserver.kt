/*
 * Lifecycle observer that ties a subscription from the deposit analytics helper to the owner's
 * start and stop callbacks.
 */
package socket.session

import androidx.annotation.CallSuper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavenor.core.CoreServices
import injection.AppComponentFactory
import io.reactivex.disposables.Disposable

class DepositAnalyticsObserver : DefaultLifecycleObserver {

    private val depositAnalyticsHelper =
        AppComponentFactory.get(CoreServices.appContext()).depositComponent().depositAnalyticsHelper()

    private var subscription: Disposable? = null

    @CallSuper
    override fun onStart(owner: LifecycleOwner) {
        // Disposes any subscription left from an earlier start before the new one is stored, so
        // repeated starts never hold two at once.
        subscription?.dispose()
        subscription = depositAnalyticsHelper.router
    }

    @CallSuper
    override fun onStop(owner: LifecycleOwner) {
        subscription?.dispose()
    }
}
