/*
 * One function object whose behaviour is chosen by type. Type 0 logs a failure to save a new FCM
 * token. Type 1 removes arg's entry from a chart indicator registry. Any other type tests whether
 * a feature targets arg. The cast of the input to the type each branch expects throws if the
 * caller passes the wrong kind of object.
 */
package push2

import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.push.fcm.FcmService
import logging.Logger2

class FeatureActionHandler(val arg: String, val type: Int) : Function1<Any, Any> {
    override fun invoke(any: Any): Any {
        when (type) {
            0 -> {
                Logger2.d(FcmService.TAG, "Error during saving new FCM token: $arg", any as Throwable)
                return Unit
            }
            1 -> {
                val registry = any as ChartIndicatorManager.Registry
                // Removing the entry, recording its key and scheduling the removal action all run
                // under the registry's monitor, so no other block synchronized on the same
                // registry sees them half-done.
                synchronized(registry) {
                    registry.entries.remove(arg)
                    registry.removedKeys.add(arg)
                    RxSchedulers.background.scheduleDirect(registry.KeyRemovedAction(arg))
                }
                return Unit
            }
            else -> {
                val feature = any as Feature
                val featureName = feature.target
                // A null or blank target matches any arg; otherwise it matches only when target
                // equals arg, so target x with arg x gives true and target x with arg y gives
                // false.
                return featureName.isNullOrBlank() || feature.target == arg
            }
        }
    }
}
